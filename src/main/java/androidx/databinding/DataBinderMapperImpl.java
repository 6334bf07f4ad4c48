/*
 * Builds the merged data-binding mapper by adding the app package's mapper when it is constructed.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ru.talnotec.guest.DataBinderMapperImpl());
  }
}
