/*
 * One-shot coroutine body that downloads a single badge image. It turns the scheme-relative path
 * into an https URL and passes it, with the service's client and image directory, to the download
 * helper. The helper's result becomes the coroutine's result. Each invoke builds a fresh instance
 * through create and runs it at once, and the body never suspends.
 */
package app.badges3;

import app.util.ColorResolverKt;

import java.io.File;
import java.net.URL;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import ji.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
		c = "com.allevan.pelvalia.badges.data.ConcreteBadgesApiService$downloadImage$2",
		f = "ConcreteBadgesApiService.kt",
		l = {
		
		},
		m = "invokeSuspend"
)
public final class ImageDownloadCoroutine extends SuspendLambda implements Function2 {
	public final ConcreteBadgesApiService service;
	public final String url;
	public ImageDownloadCoroutine(ConcreteBadgesApiService service, String path, Continuation<? super ImageDownloadCoroutine> cont) {
		super(2, (Continuation) cont);
		this.service = service;
		this.url = path;
	}
	
	@Override
	public final Continuation create(Object value, Continuation cont) {
		return (Continuation) new ImageDownloadCoroutine(this.service, this.url, cont);
	}
	
	@Override
	public Object invoke(Object scope, Object cont) {
		return ((ImageDownloadCoroutine) this.create(scope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
	}
	
	@Override
	public final Object invokeSuspend(Object next) {
		try {
			// When resumed with a failure result, the body rethrows that failure before doing any
			// work.
			ResultKt.throwOnFailure(next);
			URL imageUrl = new URL(new StringBuilder().append("https:").append(this.url).toString());
			File targetDir = new File(this.service.imagesDir);
			return ColorResolverKt.download(this.service.client, imageUrl, targetDir, null);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	// Rethrows checked exceptions (e.g. a malformed URL) without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
