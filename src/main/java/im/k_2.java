package im;

import net.lingala.zip4j.model.ZipModel;

/** Joins net.lingala.zip4j.model.ZipModel. */
public class k_2 extends ZipModel {
}
