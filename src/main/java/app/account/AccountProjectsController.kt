/*
 * Adapter for the project switcher that reads its rows and the chosen id from one mutable State
 * shared with its creator. Binding checks a row's radio button when its project id equals
 * selectedId. A tap sends ProjectSelected to the container, moves selectedId, and redraws just the
 * old and the new row.
 */
package app.account

import account.ProjectListContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.Actions
import app.util.ServiceLocator
import com.allevan.starwarscelebration.R

/**
 * The project switcher's list: a row per project, its name (checked while it is the chosen one) and its dates. A tap
 * chooses the project.
 */
class AccountProjectsController(@JvmField val state: State) : RecyclerView.Adapter<AccountProjectsController.Holder>() {
    /** The adapter as its rows are told of a change. */
    @JvmField
    val observable: RecyclerView.Adapter<Holder> = this

    /** The rows and the id of the chosen project. */
    class State(var selectedId: String?, val items: List<Item>)

    sealed class Item : ProjectListContract.ProjectItem

    class Project(@JvmField val id: String, @JvmField val name: String, @JvmField val dates: String?) : Item()

    /** Sent into the container when a project is tapped. */
    data class ProjectSelected(val project: Project)

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: RadioButton = ViewCompat.requireViewById(view, R.id.project_item_name)
        val dates: TextView = ViewCompat.requireViewById(view, R.id.project_item_dates)
    }

    override fun getItemCount(): Int = state.items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.project_switcher_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Every row is taken as a Project; the cast throws for any other Item.
        val project = state.items[position] as Project
        holder.name.text = project.name
        holder.name.isChecked = project.id == state.selectedId
        holder.dates.text = project.dates
        // GONE rather than INVISIBLE, so a project without dates leaves no blank line.
        holder.dates.visibility = if (project.dates == null) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { choose(project) }
    }

    /** Sends ProjectSelected for the project and checks its row, unchecking the one chosen before. */
    private fun choose(project: Project) {
        Actions.send(ServiceLocator.container, ProjectSelected(project))
        // Found before selectedId changes; after the change, this search would find the new row
        // instead. The index is -1 when nothing was chosen, and then no old row is redrawn.
        val before = state.items.indexOfFirst { (it as? Project)?.id == state.selectedId }
        state.selectedId = project.id
        if (before >= 0) notifyItemChanged(before)
        // Tapping the project that is already chosen redraws the same row twice.
        notifyItemChanged(state.items.indexOf(project))
    }
}
