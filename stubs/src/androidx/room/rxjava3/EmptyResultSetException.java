// Stands in for androidx.room:room-rxjava3 (no registry serves it): the error Room's generated
// DAOs throw when a Single query finds no row.
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
