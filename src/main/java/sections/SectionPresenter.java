/*
 * Gives each section's item count, read live from the owning list's sections, and keeps a subject
 * for row clicks.
 */
package sections;

import java.util.List;

import core.SectionedList;

/**
 * The presenter of a sectioned list (app.adapter.MultiSectionAdapter): its list's section sizes,
 * and the item rows tapped (clicks, each the row's ListItemId).
 */
public final class SectionPresenter {
    public final SectionedList owner;
    public final io.reactivex.rxjava3.subjects.h_2 clicks = new io.reactivex.rxjava3.subjects.h_2();

    public SectionPresenter(SectionedList owner) {
        this.owner = owner;
    }

    public final int getSectionSize(int section) {
        // Only items are counted, so the header row is not included in the size.
        return ((Section) ((List) owner.sectionList.value).get(section)).items.size();
    }
}
