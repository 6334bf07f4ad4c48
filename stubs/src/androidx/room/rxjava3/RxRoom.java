// Stands in for androidx.room:room-rxjava3 (no registry serves it): the factories Room's generated
// DAOs call for RxJava 3 return types. A Flowable runs its query on subscription and again each time
// the InvalidationTracker reports a change in one of its tables; a null result emits nothing.
package androidx.room.rxjava3;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.Set;
import java.util.concurrent.Callable;

public final class RxRoom {

    private static final Object CHANGED = new Object();

    private RxRoom() {
    }

    public static <T> Flowable<T> createFlowable(RoomDatabase database, boolean inTransaction,
            String[] tableNames, Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(inTransaction
                ? database.getTransactionExecutor() : database.getQueryExecutor());
        Flowable<Object> changes = Flowable.create(source -> {
            // the tracker reports on its own thread: serialize with the first emission
            FlowableEmitter<Object> emitter = source.serialize();
            InvalidationTracker tracker = database.getInvalidationTracker();
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    emitter.onNext(CHANGED);
                }
            };
            tracker.addObserver(observer);
            emitter.setCancellable(() -> tracker.removeObserver(observer));
            emitter.onNext(CHANGED);
        }, BackpressureStrategy.LATEST);
        return changes
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .concatMapMaybe(change -> Maybe.fromCallable(callable));
    }

    public static <T> Single<T> createSingle(Callable<T> callable) {
        // Room catches EmptyResultSetException and passes it on with tryOnError, which drops it
        // once the Single is disposed. This stub sends that error to RxJavaPlugins' error handler
        // instead.
        return Single.fromCallable(callable);
    }
}
