/*
 * Supplies badges for a URL as a suspending flow of badge lists, and an icon drawable for one
 * badge.
 */
package app.badges3;

import android.graphics.drawable.Drawable;

import com.allevan.pelvalia.badges.data.Badge;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface BadgeImageSource {
	
	Object fetchBadges(String url, Continuation<? super Flow<? extends List<? extends Badge>>> continuation);
	
	Drawable loadIcon(Badge badge);
	
}
