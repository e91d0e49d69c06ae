/*
 * Extends zip4j's split-file input stream so the split state can be read as public fields. The
 * constructor records whether the archive is split, which split is open and the file handle. Every
 * later open of another split refreshes w and t. b moves the library to a given split by preparing
 * extraction for a header whose start disk is that number.
 */
package hm;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import net.lingala.zip4j.io.inputstream.ZipStandardSplitFileInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipModel;

/**
 * Joins net.lingala.zip4j.io.inputstream.ZipStandardSplitFileInputStream: v = is split archive,
 * w = number of the open split file, t = its RandomAccessFile, b = open split file number n.
 */
public class h_2 extends ZipStandardSplitFileInputStream {
  public final boolean v;
  public int w;
  public RandomAccessFile t;

  public h_2(ZipModel zipModel) throws FileNotFoundException {
    super(zipModel.getZipFile(), zipModel.isSplitArchive(),
        zipModel.getEndOfCentralDirectoryRecord().getNumberOfThisDisk());
    this.v = zipModel.isSplitArchive();
    this.w = v ? zipModel.getEndOfCentralDirectoryRecord().getNumberOfThisDisk() : 0;
    // randomAccessFile is the superclass's handle, so t refers to the same open file rather than a
    // separate one.
    this.t = randomAccessFile;
  }

  public void b(int splitFileNumber) throws IOException {
    // The library keeps its own split counter; preparing for a header on that disk moves both.
    FileHeader onDisk = new FileHeader();
    onDisk.setDiskNumberStart(splitFileNumber);
    prepareExtractionForFileHeader(onDisk);
  }

  @Override
  protected void openRandomAccessFileForIndex(int splitFileNumber) throws IOException {
    // super runs first so that randomAccessFile already points at the new split when it is copied
    // into t. In the other order, t would keep the old file.
    super.openRandomAccessFileForIndex(splitFileNumber);
    this.w = splitFileNumber;
    this.t = randomAccessFile;
  }
}
