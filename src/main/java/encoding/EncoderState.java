/*
 * Immutable search state for a bit-level encoder. Each add method returns a new state whose
 * segment links one more step onto the previous chain, together with a running bit total used to
 * compare alternatives. Literal bytes are only counted until closeRun turns them into a ByteRun.
 * Mode changes are charged from EncoderTables, whose cost entries pack a bit width in the high 16
 * bits and the code in the low 16.
 */
package encoding;

/**
 * Encoder step state.
 */
@SuppressWarnings("ConstantConditions")
public final class EncoderState {
  /** Initial empty state */
  public static final EncoderState START = new EncoderState(EncoderStep.INITIAL, 0, 0, 0);
  /** Current steps */
  public final EncoderStep segment;
  /** Current encoder mode */
  public final int mode;
  /** Number of literal bytes accumulated */
  public final int byteCount;
  /** Current bit length */
  public final int bitCount;

  public EncoderState(EncoderStep segment, int mode, int byteRun, int bitCount) {
    this.segment = segment;
    this.mode = mode;
    this.byteCount = byteRun;
    this.bitCount = bitCount;
  }

  public EncoderState addLiteral(int bisectIndex) {
    int bitCount = this.bitCount;
    EncoderStep segment = this.segment;
    int mode = this.mode;

    // Switch to mode 0 when in mode 2 or 4
    if (mode == 4 || mode == 2) {
      int value = EncoderTables.costs[mode][0];
      int len = value >> 16;
      segment = new BitsStep(segment, value & 0xffff, len);
      bitCount += len;
      mode = 0;
    }

    // Increase bit cost
    int byteCount = this.byteCount;
    // Each byte costs 8 bits plus header growth: 10 header bits for the first byte, 10 more at the
    // 32nd, and 1 more at the 63rd, when the 5-bit counts give way to a 16-bit one, for 21 header
    // bits in total.
    bitCount += switch (byteCount) {
      case 0, 31 -> 18;
      case 62 -> 9;
      default -> 8;
    };

    EncoderState state = new EncoderState(segment, mode, byteCount + 1, bitCount);
    // Runs are capped at 2078 bytes. bisectIndex names the byte just added, so the closed run ends
    // one past it.
    if (byteCount + 1 == 2078) return state.closeRun(bisectIndex + 1);
    return state;
  }

  public EncoderState closeRun(int bisectIndex) {
    int byteCount = this.byteCount;
    if (byteCount == 0) return this;

    // bisectIndex is one past the last literal, so the run starts byteCount bytes earlier; index
    // 10 with 3 pending bytes gives start 7.
    return new EncoderState(new ByteRun(segment, bisectIndex - byteCount, byteCount), mode, 0, bitCount);
  }


  public EncoderState addCopy(int mode, int value) {
    int bitCount = this.bitCount;
    EncoderStep segment = this.segment;
    int newMode = this.mode;

    // Write mode transition
    if (mode != newMode) {
      int val = EncoderTables.costs[newMode][mode];
      int len = val >> 16;
      segment = new BitsStep(segment, val & 0xffff, len);
      bitCount += len;
    }

    int len = mode == 2 ? 4 : 5;
    BitsStep step = new BitsStep(segment, value, len);
    // byteCount is reset without emitting a ByteRun, so pending literals must be closed with
    // closeRun before this call.
    return new EncoderState(step, mode, 0, bitCount + len);
  }

  public EncoderState addFixedCopy(int mode, int arg) {
    EncoderStep segment = this.segment;
    int newMode = this.mode;

    // The code width and the mode kept afterwards both come from the current mode; the argument
    // mode only selects the table column.
    int len = newMode == 2 ? 4 : 5;
    {
      int val = EncoderTables.fixedCosts[newMode][mode];
      segment = new BitsStep(segment, val, len);
    }
    segment = new BitsStep(segment, arg, 5);
    return new EncoderState(segment, this.mode, 0, bitCount + len + 5);
  }

  public static int offsetCost(EncoderState self) {
    int byteCount = self.byteCount;
    // Gives the header bits already owed by a pending run of that length, matching the charges in
    // addLiteral.
    return byteCount > 62 ? 21 : byteCount > 31 ? 20 : byteCount > 0 ? 10 : 0;
  }

  /**
   * This is an approximate comparison.
   *
   * @return true if this state is likely shorter than the other
   */
  public boolean isCheaperThan(EncoderState other) {
    // Starts with the cost of switching from this mode to the other state's mode, then adjusts for
    // the difference in pending-run headers; 0 pending bytes against 40 adds 20. Ties count as
    // cheaper.
    int bitCount = this.bitCount + (EncoderTables.costs[mode][other.mode] >> 16);

    int byteCount = this.byteCount;
    if (byteCount < other.byteCount) {
      bitCount += offsetCost(other) - offsetCost(this);
    } else if (byteCount > other.byteCount && other.byteCount > 0) {
      bitCount += 10;
    }

    return bitCount <= other.bitCount;
  }

  @Override
  public String toString() {
    return String.format(
      "%s bits=%d bytes=%d",
      EncoderTables.modeNames[mode], bitCount, byteCount);
  }
}
