/*
 * Suspending badge access: fetch yields a flow of badge lists for a URL, and update takes a list
 * plus a force flag.
 */
package app.badges3;

import com.allevan.pelvalia.badges.data.Badge;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface BadgeRepository {

	Object fetchBadges(String url, Continuation<? super Flow<? extends List<? extends Badge>>> continuation);

	Object updateBadges(List<? extends Badge> badges, boolean force, Continuation<? super Flow<? extends List<? extends Badge>>> continuation);
}
