/*
 * Epoxy model for one episode row that adds the generated-model hooks to BaseEpisodeModel and
 * binds to the recycler_episode_item layout through a new Holder. Its equals and hashCode cover
 * the episode, the click listener and the watched progress on top of the base state. Epoxy uses
 * them to diff rows and to detect a model that was changed after it was added.
 */
package models;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.rurultd.ninanime.R;

import java.util.Objects;

import net.xblacky.animexstream.utils.model.Episode;

public class EpisodeModel extends BaseEpisodeModel implements GeneratedModel {

    /**
     * Runs the base add, then Epoxy's debug validation, which can record the model's state for the
     * checks in the bind hooks.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Before binding, and again after it, Epoxy compares the model with the state recorded at add
     * time. Changing episodeModel, clickListener or watchedProgress in between makes the check
     * fail with the given message.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public EpoxyHolder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.recycler_episode_item;
    }

    @Override
    public void unbind(Object any) {

    }

    @Override
    public void unbind(EpoxyHolder holder) {

    }

    /**
     * Sets the id through the base and returns this model so that calls can be chained.
     */
    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Two models are equal only when the base state matches, the episodes and the listeners are
     * each equal or both null, and watchedProgress matches exactly.
     */
    @Override
    public boolean equals(Object o) {
        if(o == this){
            return true;
        } else {
            if(!(o instanceof EpisodeModel)){
                return false;
            } else {
                if(!super.equals(o)){
                    return false;
                } else {
                    EpisodeModel other = (EpisodeModel)o;
                    Objects.requireNonNull(other);
                    // Listeners compare with their own equals, so a listener created anew on each
                    // build, such as a fresh lambda, usually differs by identity and makes the
                    // models unequal.
                    if ((this.episodeModel != null ? this.episodeModel.equals(other.episodeModel) : other.episodeModel == null)
                            && (this.clickListener != null ? this.clickListener.equals(other.clickListener) : other.clickListener == null)) {
                        if (watchedProgress == other.watchedProgress) {
                            return true;
                        }
                    }
                    return false;
                }
            }
        }
    }

    /**
     * Mixes the same fields that equals compares, so equal models hash alike, and a null episode
     * or listener counts as 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // four constant zero slots, kept for the hash layout
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        Episode episodeModel = this.episodeModel;
        result = 31 * result + (episodeModel != null ? episodeModel.hashCode() : 0);
        View.OnClickListener clickListener = this.clickListener;
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        result = 31 * result + (int) (watchedProgress ^ (watchedProgress >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "EpisodeModel_{" + "episodeModel=" + this.episodeModel + ", clickListener=" + this.clickListener + ", watchedProgress=" + this.watchedProgress + "}" + super.toString();
    }

}
