package app.lifecycle3;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.rx.operators.ObservableFilter;
import app.rx.operators.ObservableMap;
import app.rx.operators.ObservablePublish;
import app.rx.operators.ObservableRefCount;
import app.rx.operators.ObservableRetry;
import app.rx.operators.ObservableSkip;
import app.rx.operators.ObservableTake;
import app.rx.operators.ZipObservable;

import checks.Preconditions;

import events.LifecycleEvent;
import events.LifecycleEvents;

import functions.ObservableHelpers;

import lifecycle.LifecycleObservable;

import streams.Flowable;
import streams.ObservableSource;

import subjects.EventSubject;

/**
 * Relays each lifecycle callback to lifecycleSubject as a LifecycleEvent.
 */
public abstract class BaseLifecycleActivity extends AppCompatActivity {
	public final EventSubject<LifecycleEvent> lifecycleSubject = new EventSubject<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Sent after super, so observers see an activity that is already created.
		lifecycleSubject.onNext(LifecycleEvent.CREATE);
	}

	@Override
	public void onStart() {
		super.onStart();

		// Sent after super, so the activity has already started when observers run.
		lifecycleSubject.onNext(LifecycleEvent.START);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Sent after super, so the activity has already resumed when observers run.
		lifecycleSubject.onNext(LifecycleEvent.RESUME);
	}

	@Override
	public void onPause() {
		// Sent before super, so observers still run while the activity is resumed.
		lifecycleSubject.onNext(LifecycleEvent.PAUSE);

		super.onPause();
	}

	@Override
	public final void onStop() {
		lifecycleSubject.onNext(LifecycleEvent.STOP);

		super.onStop();
	}

	@Override
	public void onDestroy() {
		// Sent before super, so observers finish before the activity is torn down.
		lifecycleSubject.onNext(LifecycleEvent.DESTROY);

		super.onDestroy();
	}

	/**
	 * Each call builds a new chain over the same subject; emissions depend on which events arrive
	 * after the call.
	 */
	public final <T> LifecycleObservable<T> bindLifecycle() {
		EventSubject<LifecycleEvent> lifecycleSubject = this.lifecycleSubject;
		if (lifecycleSubject == null) {
			throw new NullPointerException("lifecycle == null");
		}

		// the shared event stream feeds both the first event and the later ones
		ObservablePublish published = new ObservablePublish<>(lifecycleSubject);
		ObservableRefCount shared = new ObservableRefCount<>(published);
		ObservableTake first = new ObservableTake<>(shared);
		ObservableSource[] sources = {new ObservableMap<>(first, LifecycleEvents.VALUES), new ObservableSkip<>(shared)};
		ObservableHelpers.Combiner combiner = new ObservableHelpers.Combiner<>();
		int bufferSize = Flowable.BUFFER_SIZE;
		// Fails early on a non-positive size, before the doubled value is used.
		Preconditions.verifyPositive(bufferSize, "bufferSize");
		// The zip buffer is twice BUFFER_SIZE; a size of 128, for example, becomes 256.
		ZipObservable combined = new ZipObservable<>(sources, combiner, bufferSize << 1);
		ObservableRetry resumed = new ObservableRetry<>(combined);
		ObservableFilter filtered = new ObservableFilter<>(resumed);
		return new LifecycleObservable<>(filtered);
	}
}
