package app.content.manager

import androidx.appcompat.widget.k_2
import app.flow.merge
import com.allevan.core.content.manager.Content
import com.allevan.core.content.manager.State
import content.config.ContentRecipe
import java.io.File
import kotlinx.coroutines.channels.ProducerScope

/**
 * Represents an action for processing opened content.
 */
class ProcessOpenedContentAction(private val processor: ConcreteContentProcessor,
                                 private val content: Content,
                                 private val processingSteps: Set<ContentRecipe>) {

  /**
   * Invokes the process opened content action.
   *
   * @param scope The ProducerScope to send the processed Content objects to.
   * @throws AlreadyProcessedException if the content is already processing or beyond processing.
   * @throws NotOpenedException if the content is not in an opened state.
   * @throws NoProcessingStepsException if there are no processing steps provided.
   */
  suspend operator fun invoke(scope: ProducerScope<Content>) {
    // Only states from Created through Opened pass both checks; every state from Processing onward
    // is rejected first.
    val contentState = content.currentState
    when (contentState) {
      // Are we processing already?
      is State.Processing -> throw AlreadyProcessedException()
      is State.ProcessingFailed -> throw AlreadyProcessedException()
      is State.Processed -> throw AlreadyProcessedException()

      // Are we beyond processing?
      is State.Applying -> throw AlreadyProcessedException()
      is State.ApplyingFailed -> throw AlreadyProcessedException()
      is State.Applied -> throw AlreadyProcessedException()

      is State.Cleaned -> throw AlreadyProcessedException()
      else -> {}
    }

    // Content still being created or opened, or whose opening failed, cannot be processed yet.
    if (contentState !is State.Opened &&
      (contentState is State.Created ||
      contentState is State.Opening ||
      contentState is State.OpeningFailed)) {
      throw NotOpenedException()
    }

    // Have we some steps provided?
    if (processingSteps.isEmpty()) {
      throw NoProcessingStepsException()
    }

    // Record state that we start processing.
    processor.beginProcessing(content)
    // Processing is recorded before any work starts, so a second invoke on the same content throws
    // AlreadyProcessedException.
    content.recordState(
      State.Processing()
    )

    val sourceDir = processor.resolveSourceDir(content)
    val targetDir = processor.resolveTargetDir(content, k_2.s(processingSteps))

    // Clear the target folder.
    targetDir.listFiles()?.forEach { it.deleteRecursively() }

    val stepsToFlatMap = processingSteps.map {
      val currentSourceDir = File(sourceDir, it.label)
      // Each step reads from and writes to a subfolder named by its label. The target subfolder is
      // created before mergeOverrides writes into it.
      val currentTargetDir = File(targetDir, it.label).also { it:File -> it.mkdirs() }

      it.mergeOverrides(currentSourceDir, currentTargetDir)
    }

    val merged = stepsToFlatMap.merge()

    // Save every result and report the content.
    merged.collect {
      processor.saveItems(it)
      // trySend does not suspend. If the channel is full or closed, this update is dropped while
      // saving continues.
      scope.trySend(content)
    }
  }
}
