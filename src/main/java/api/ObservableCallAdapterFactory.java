/*
 * Retrofit calls get once per service method. A non-null result adapts each Call the method
 * returns into an Observable. Each subscription then drives one clone of that Call through
 * execute, which turns the finished Response into onNext and onComplete, or into onError.
 */
package api;

import app.reactive.Observable;
import app.reactive.Observer;
import app.reactive.Scheduler;
import disposables.RunnableDisposable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Makes the app's own Observables of service calls. Each subscription runs its own copy of the
 * call, on the scheduler when one is given, else on the subscribing thread; disposing cancels it.
 * Calls always run synchronously (isAsync is kept for the caller's sake only).
 */
public final class ObservableCallAdapterFactory extends CallAdapter.Factory {
    public final Scheduler scheduler;
    public final boolean isAsync;

    public ObservableCallAdapterFactory(Scheduler scheduler, boolean isAsync) {
        this.scheduler = scheduler;
        this.isAsync = isAsync;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit that this factory does not handle the type, so Retrofit
        // tries the next factory.
        if (getRawType(returnType) != Observable.class) {
            return null;
        }
        // Assumes a parameterized Observable, so a raw Observable return type fails this cast with
        // ClassCastException. For Observable<List<Episode>>, the response type is List<Episode>.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Observable<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Observable<Object> adapt(Call<Object> call) {
                return new Observable<Object>() {
                    @Override
                    public void subscribeActual(Observer<? super Object> observer) {
                        // A Retrofit Call can be executed only once. Each subscriber therefore
                        // gets a fresh clone, so a second subscription does not fail with an
                        // already-executed error.
                        Call<Object> copy = call.clone();
                        // The disposable is handed over before the call starts, so the observer
                        // can cancel even a call still waiting on the scheduler.
                        observer.onSubscribe(new RunnableDisposable(copy::cancel));
                        Runnable run = () -> execute(copy, observer);
                        if (scheduler == null) {
                            run.run();
                        } else {
                            scheduler.scheduleDirect(run);
                        }
                    }
                };
            }
        };
    }

    private static <T> void execute(Call<T> call, Observer<? super T> observer) {
        Response<T> response;
        // Only IOException is caught here. A RuntimeException from execute propagates to whatever
        // ran the Runnable.
        try {
            response = call.execute();
        } catch (IOException e) {
            // Cancelling a running call usually ends it with an IOException, so the error of a
            // cancelled call is dropped rather than sent to the observer.
            if (!call.isCanceled()) {
                observer.onError(e);
            }
            return;
        }
        if (call.isCanceled()) {
            return;
        }
        // A 2xx status emits the body, which can be null, and then completes. Any other status
        // becomes an HttpException that carries the response.
        if (response.isSuccessful()) {
            observer.onNext(response.body());
            observer.onComplete();
        } else {
            observer.onError(new HttpException(response));
        }
    }
}
