/*
 * Sends the real-name check and the identity submission to the repository and hands each outcome
 * back through a ResultCallback. Both methods run the repository call on the RxJava io scheduler
 * and switch to the Android main thread before any callback runs, so callback code can touch
 * views. Observer events become callback calls: a non-null result goes to onSuccess, an error goes
 * to onError and then onComplete, and stream completion goes to onComplete.
 */
package com.belvalin.android.mobilerenji.ui.person.verified;

import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import java.util.Map;

public class VerifiedRequest {

  /**
   * A null result produces no onSuccess call. An error reports through onError and then
   * onComplete, so the caller's cleanup in onComplete also runs on failure.
   */
  public void checkVerified(ResultCallback callback, Map formValues){

        AppRepositoryImpl.getInstance().checkVerified(formValues)
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(new ResultObserver<Object>() {
      @Override
      public void handleResult(Object object) {
        if (object == null){
          return;
        }
        callback.onSuccess(object);
      }

      @Override
      public void handleError(String errorMessage, int errorCode) {
        callback.onError(errorMessage,errorCode);
        callback.onComplete();
      }

      @Override
      public void onComplete() {
        super.onComplete();
        callback.onComplete();
      }
    });
  }

  /**
   * Same flow as checkVerified, but posts the form through the repository's verifyIdentity call.
   */
  public void submitVerified(ResultCallback callback, Map formValues){

    AppRepositoryImpl.getInstance().verifyIdentity(formValues)
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(new ResultObserver<Object>() {
        @Override
        public void handleResult(Object object) {
          if (object == null){
            return;
          }
          callback.onSuccess(object);
        }

        @Override
        public void handleError(String errorMessage, int errorCode) {
          callback.onError(errorMessage,errorCode);
          callback.onComplete();
        }

        @Override
        public void onComplete() {
          super.onComplete();
          callback.onComplete();
        }
      });
  }

  /**
   * Caller-side hooks for one request. onError has a default that shows the message as a short
   * toast, so subclasses override it only for other handling, while onSuccess and onComplete must
   * be supplied.
   */
  public static abstract class ResultCallback{
    public abstract void onSuccess(Object result);

    public void onError(String errorMessage, int errorCode){
      ToastUtil.showShort(errorMessage);
    }

    public abstract void onComplete();
  }
}
