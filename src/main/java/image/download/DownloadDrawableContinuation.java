/*
 * Holds the suspended state of ConcreteImageService's downloadDrawableImage: three L$ slots for
 * its locals, plus result and label. invokeSuspend stores the resumed value and calls back into
 * that method.
 */
package image.download;

import kotlin.coroutines.Continuation;

import ji.ContinuationImpl;
import ji.DebugMetadata;

@DebugMetadata(c = "com.allevan.lorroren.imageservice.ConcreteImageService", f = "ConcreteImageService.kt", l = {221}, m = "downloadDrawableImage")
public final class DownloadDrawableContinuation extends ContinuationImpl {
    public int label;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public final ConcreteImageService this$0;

    public DownloadDrawableContinuation(ConcreteImageService concreteImageService, Continuation<? super DownloadDrawableContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = concreteImageService;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks the re-entry as a resume, while the lower bits keep the suspension
        // point.
        this.label |= Integer.MIN_VALUE;
        return ConcreteImageService.access$downloadDrawableImage(this.this$0, null, null, this);
    }
}
