package ratios;

import fuzzywuzzy.Applicable;

/** Joins me.xdrop.fuzzywuzzy.ratios.SimpleRatio. */
public class SimpleRatio extends me.xdrop.fuzzywuzzy.ratios.SimpleRatio implements Applicable {
}
