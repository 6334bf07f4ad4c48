/*
 * Declares the typed binding for the act_news layout: eight non-null view references, two bindable
 * variables (a NewsItem and a host string) and static factories that inflate the layout or attach
 * to an existing view. The variable setters are abstract, so a concrete subclass stores each
 * value, marks it changed and schedules the rebind that pushes it into the views. The getters
 * return only the last value stored in mNews and mHost and never read the views. Factories without
 * a component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;
import ru.talnotec.guest.presentation.model.NewsItem;

public abstract class ActNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView linkIcon;

  @NonNull
  public final TextView newsLink;

  @NonNull
  public final View toolbar;

  /**
   * Backing field for the news variable, read at rebind time; assigning it directly instead of
   * through setNews schedules no rebind, so the views would not change.
   */
  @Bindable
  protected NewsItem mNews;

  /**
   * Host string that the concrete binding hands to the link formatter together with the news URL.
   */
  @Bindable
  protected String mHost;

  protected ActNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ConstraintLayout coordinatorLayout, TextView description,
      ImageView imageView, TextView itemTitle, ImageView linkIcon, TextView newsLink, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.coordinatorLayout = coordinatorLayout;
    this.description = description;
    this.imageView = imageView;
    this.itemTitle = itemTitle;
    this.linkIcon = linkIcon;
    this.newsLink = newsLink;
    this.toolbar = toolbar;
  }

  /**
   * Null is accepted; an implementation must both store the value and request a rebind so the
   * views follow.
   */
  public abstract void setNews(@Nullable NewsItem news);

  @Nullable
  public NewsItem getNews() {
    return mNews;
  }

  public abstract void setHost(@Nullable String host);

  @Nullable
  public String getHost() {
    return mHost;
  }

  @NonNull
  public static ActNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates act_news under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActNewsBinding>inflateInternal(inflater, R.layout.act_news, root, attachToRoot, component);
  }

  @NonNull
  public static ActNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ActNewsBinding>inflateInternal(inflater, R.layout.act_news, null, false, component);
  }

  @NonNull
  public static ActNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from act_news, since the base bind is asked for that
    // layout id.
    return (ActNewsBinding)bind(component, view, R.layout.act_news);
  }
}
