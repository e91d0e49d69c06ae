package content.config;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import layout.EncodedLayoutData;

/**
 * Holds mutable state as a [MutableStateFlow].
 */
public abstract class ObservableState<T extends EncodedLayoutData<T>> {
  /**
   * Starts as null, so collectors see null until a config has been applied through a loader.
   */
  public final MutableStateFlow<T> stateFlow = StateFlowKt.MutableStateFlow(null);

  /** The same flow under the names the holders' readers use. */
  public final MutableStateFlow<T> configuration = stateFlow;
  public final MutableStateFlow<T> configFlow = stateFlow;
  public final MutableStateFlow<T> state = stateFlow;
  public final MutableStateFlow<T> config = stateFlow;

  // The arguments are ignored; the flow always starts out empty.
  public ObservableState(EncodedLayoutData initialValue, int flags) {}
}
