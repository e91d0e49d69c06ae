package partial;

import fuzzywuzzy.Applicable;

/** Joins me.xdrop.fuzzywuzzy.ratios.PartialRatio. */
public class PartialRatio extends me.xdrop.fuzzywuzzy.ratios.PartialRatio implements Applicable {
}
