/*
 * Lets Rx streams in subclasses follow the activity lifecycle. bindLifecycle returns an
 * RxLifecycle transformer that ends a stream at the event that undoes the one it was bound in.
 * Create, start and resume are emitted after the superclass call, while pause, stop and destroy
 * are emitted before it.
 */
package app.lifecycle3;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.android.RxLifecycleAndroid;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Relays each lifecycle callback to lifecycleSubject as an ActivityEvent.
 */
public abstract class BaseLifecycleActivity extends AppCompatActivity {
	/**
	 * A BehaviorSubject replays the latest event to each new subscriber, so a stream bound
	 * mid-life still learns the current state.
	 */
	public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		lifecycleSubject.onNext(ActivityEvent.CREATE);
	}

	@Override
	public void onStart() {
		super.onStart();

		lifecycleSubject.onNext(ActivityEvent.START);
	}

	@Override
	public void onResume() {
		super.onResume();

		lifecycleSubject.onNext(ActivityEvent.RESUME);
	}

	@Override
	public void onPause() {
		lifecycleSubject.onNext(ActivityEvent.PAUSE);

		super.onPause();
	}

	@Override
	public final void onStop() {
		lifecycleSubject.onNext(ActivityEvent.STOP);

		super.onStop();
	}

	@Override
	public void onDestroy() {
		lifecycleSubject.onNext(ActivityEvent.DESTROY);

		super.onDestroy();
	}

	public final <T> LifecycleTransformer<T> bindLifecycle() {
		return RxLifecycleAndroid.bindActivity(lifecycleSubject);
	}
}
