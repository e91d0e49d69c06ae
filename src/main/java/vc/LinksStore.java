package vc;

import linkconfig.LinksConfigurationStore;

/** The links configuration's holder under the name the links recipe knows it by. */
public final class LinksStore extends LinksConfigurationStore {
}
