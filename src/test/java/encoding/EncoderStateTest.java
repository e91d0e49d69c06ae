/*
 * Builds Aztec encoder states that code every byte as a literal in one binary run. It replays each
 * state's chain of steps onto a BitWriter and compares the bits with ZXing's HighLevelEncoder and
 * with the state's own bitCount. Steps link only to their parent, so write walks back from the
 * newest step and reverses the order on a deque.
 */
package encoding;

import static org.junit.Assert.assertEquals;

import app.imaging.BitWriter;

import com.google.zxing.aztec.encoder.HighLevelEncoder;
import com.google.zxing.common.BitArray;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;

public class EncoderStateTest {
  /** Writes a state's steps in order, first to last. */
  private static BitArray write(EncoderState state, byte[] input) {
    Deque<EncoderStep> steps = new ArrayDeque<>();
    // segment is the newest step. Pushing while following parent links leaves the oldest step at
    // the head, so the loop below iterates first to last.
    for (EncoderStep step = state.segment; step != null; step = step.parent) {
      steps.push(step);
    }
    BitWriter out = new BitWriter(0);
    for (EncoderStep step : steps) {
      step.write(out, input);
    }
    return out.array;
  }

  private static EncoderState binaryRun(byte[] input) {
    EncoderState state = EncoderState.START;
    for (int i = 0; i < input.length; i++) {
      // Each index is added as a pending literal, and closeRun(input.length) then closes the run
      // at the end of the input.
      state = state.addLiteral(i);
    }
    return state.closeRun(input.length);
  }

  @Test
  public void binaryRunMatchesTheLibraryEncoder() {
    byte[] input = {(byte) 0x80, (byte) 0xE9, (byte) 0xFF};

    EncoderState state = binaryRun(input);
    BitArray bits = write(state, input);

    // The bits must equal ZXing's own encoding of the same bytes, and the predicted bitCount must
    // equal the written size.
    assertEquals(new HighLevelEncoder(input).encode(), bits);
    assertEquals(bits.getSize(), state.bitCount);
  }

  @Test
  public void runOver31BytesGetsSecondShortHeader() {
    byte[] input = new byte[40];
    for (int i = 0; i < input.length; i++) {
      input[i] = (byte) (0x80 + i);
    }

    EncoderState state = binaryRun(input);
    BitArray bits = write(state, input);

    // Two 10-bit headers and 40 bytes.
    assertEquals(10 + 10 + 40 * 8, bits.getSize());
    assertEquals(bits.getSize(), state.bitCount);
    assertEquals(new HighLevelEncoder(input).encode(), bits);
  }

  @Test
  public void equalCostCountsAsCheaper() {
    // Comparing a state with an equal one returns true, so a tie counts as cheaper.
    assertEquals(true, EncoderState.START.isCheaperThan(EncoderState.START));
    // One added literal costs more than the start state, so the comparison is false.
    assertEquals(false, EncoderState.START.addLiteral(0).isCheaperThan(EncoderState.START));
  }
}
