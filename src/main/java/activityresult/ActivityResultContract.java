package activityresult;

/** Joins androidx.activity.result.contract.ActivityResultContract. */
public abstract class ActivityResultContract<I, O> extends androidx.activity.result.contract.ActivityResultContract<I, O> {
}
