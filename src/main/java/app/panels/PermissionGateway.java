package app.panels;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;

import kotlin.coroutines.Continuation;

import collections.CollectionConstants;

import kotlinx.coroutines.flow.FlowKt;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public interface PermissionGateway extends DefaultLifecycleObserver {
	Defaults Companion = Defaults.INSTANCE;

	/** The granted permissions, under the name the services read them by (PermissionGateway.permissionsStateFlow). */
	StateFlow<Set<String>> permissionsStateFlow = Defaults.permissionsStateFlow;

	/**
	 * Returns a flow of results for requests of the given permissions.
	 * @param activity activity the request belongs to
	 * @param defaultRationalePanelConfig rationale panel settings
	 * @param defaultSettingsPanelConfig settings panel settings
	 * @param permissions permissions to check/request
	 * @return flow of permission results
	 */
	Flow<Boolean> observePermissionResult(
			FragmentActivity activity,
			RationalePanelConfig defaultRationalePanelConfig,
			SettingsPanelConfig defaultSettingsPanelConfig,
			String... permissions
	);

	void requestPermissions(List<String> permissions);
	Object requestPermissionsSuspend(
			FragmentActivity activity,
			String[] permissions,
			Continuation<? super Flow<? extends Map<String, Boolean>>> continuation
	);

	boolean arePermissionsGranted(String... permissions);


	/**
	 * Static state shared by every implementation in the process.
	 */
	public static final class Defaults {
		public static final Defaults INSTANCE = new Defaults();

		/**
		 * Starts as an empty set, so observers see no permissions until it is replaced.
		 */
		public static final MutableStateFlow<Set<String>> permissionsFlow = StateFlowKt.MutableStateFlow(
				CollectionConstants.EMPTY_SET
		);

		/**
		 * A read-only view over permissionsFlow, so it always shows the same value, while writes
		 * must go through permissionsFlow.
		 */
		public static final StateFlow<Set<String>> permissionsStateFlow = FlowKt.asStateFlow(
				permissionsFlow
		);
	}
}
