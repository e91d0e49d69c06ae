/*
 * Keeps the badge list in the project storage reached through the holder, and loads badge icons
 * from files under basePath. getBadges and setBadges both work on the storage's current value.
 */
package app.badges3;

import android.graphics.drawable.Drawable;

import app.localstorage.LocalStorageUrlSubstitutor;
import app.localstorage.StoredValue;
import app.util.BundleUtils;
import app.util.ColorResolverKt;

import com.allevan.pelvalia.badges.data.Badge;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConcreteBadgeStore
		implements BadgeStore {
	
	public final String basePath;
	public final LocalStorageUrlSubstitutor holder;
	
	@Override
	public List<Badge> getBadges() {
		StoredValue stored = ColorResolverKt.storageFor(this.holder.projectStorage).current();
		return (List<Badge>) stored.getValue();
	}
	
	@Override
	public void setBadges(List<? extends Badge> badges) {
		
		Intrinsics.checkNotNullParameter(badges, "badges");
		StoredValue stored = ColorResolverKt.storageFor(this.holder.projectStorage).current();
		// Persists the list through the setter first, then mirrors the same list into the state
		// value.
		stored.setter.invoke(badges);
		stored.state.setValue(badges);
	}
	
	
	public ConcreteBadgeStore(LocalStorageUrlSubstitutor holder, String basePath) {
		
		this.holder = holder;
		this.basePath = basePath;
	}
	
	@Override
	public Drawable loadIcon(Badge badge) {
		Drawable drawable = null;
		try {
			// Only the file name from the image URL is used: basePath "/icons" with URL
			// "//host/b/star.png" gives "/icons/star.png". Any failure yields null.
			drawable = Drawable.createFromPath(this.basePath + "/" + BundleUtils.afterLastSlash(badge.getImageUrl()));
		} catch (Throwable e) {
			drawable = null;
		}
		
		return drawable;
	}
	
	
}
