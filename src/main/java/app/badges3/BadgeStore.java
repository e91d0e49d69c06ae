/*
 * Synchronous badge holder: read or replace the current list, and load a badge's icon.
 */
package app.badges3;

import android.graphics.drawable.Drawable;

import com.allevan.pelvalia.badges.data.Badge;

import java.util.List;

public interface BadgeStore {
	
	
	List<Badge> getBadges();
	
	Drawable loadIcon(Badge badge);
	
	void setBadges(List<? extends Badge> badges);
	
}
