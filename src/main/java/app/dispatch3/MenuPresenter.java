/*
 * Presents the side menu as two lists, header and footer, held in a ProfileSections model. Menu
 * events of ordinal 0 replace both lists by splitting one item list between them, and events of
 * ordinal 1 are passed to the attached view. bindItem fills one row from an item, choosing the
 * extra label by the row's listener type. createActions merges clicks on either list and the
 * model's own actions into one stream of SideMenuAction values, built by BiFunctionFactory variant
 * 0.
 */
package app.dispatch3;

import app.indicator.HintView;
import app.indicator.ItemView;
import app.indicator.LevelItemView;
import app.indicator.NameLabel;
import app.indicator.StyledItemView;
import app.indicator.UserItemView;
import app.locale.LocalizedStrings;

import base.Event;
import app.state.StringHelper;

import handlers.ViewEventHandler;

import app.driver.icons.IconRegistry;

import io.reactivex.rxjava3.core.n_2;
import io.reactivex.rxjava3.subjects.h_2;

import iteration.ItemSorter;

import java.util.LinkedList;
import java.util.List;

import mappers.ItemActionMapper;

import profile.BaseItem;
import profile.ItemEventListener;
import profile.ItemListener;
import profile.ItemVisitor;
import profile.LevelItem;
import profile.LevelItemListener;
import profile.ProfileSections;
import profile.StyledItem;
import profile.StyledItemListener;
import profile.UserItem;

import widgets.TextView2;

import app.sidemenu.GeoSpan;

import presenters.ListPresenter;

import screens.ScreenModel;

import streams.ActionStreamBuilder;

import util.StringUtils;

import events.DetailsToggleButton;
import events.MenuEventType;

public final class MenuPresenter extends ListPresenter {
    public final LocalizedStrings viewModel;

    public MenuPresenter(StringHelper stringHelper) {
        // The casts below assume this.model is the ProfileSections that createScreenModel returns;
        // each list gets its own ItemVisitor, told apart by 0 for the header and 1 for the footer.
        super(stringHelper);
        ((ProfileSections) this.model).headerItems.setItemVisitor(new ItemVisitor(this, 0));
        ((ProfileSections) this.model).footerItems.setItemVisitor(new ItemVisitor(this, 1));
        // The environment must implement DistanceFormatProvider, or construction fails with
        // ClassCastException.
        this.viewModel = ((app.distance.DistanceFormatProvider) this.environment).getDistanceFormat();
    }

    @Override
    public final void onEvent(Event event) {
        DetailsToggleButton detailsToggleButton = (DetailsToggleButton) event;
        // Every event here is cast to a DetailsToggleButton typed by MenuEventType; ordinals other
        // than 0 and 1 are ignored.
        int iOrdinal = ((MenuEventType) detailsToggleButton.type).ordinal();
        if (iOrdinal == 0) {
            List list = (List) detailsToggleButton.value;
            LinkedList headerItems = new LinkedList();
            LinkedList footerItems = new LinkedList();
            // Both lists start empty and are handed, with each element, to an ItemSorter, so
            // whatever it adds becomes the new header and footer items, and an empty input list
            // leaves both new lists empty.
            list.forEach(new ItemSorter(this, headerItems, footerItems, 2));
            ((ProfileSections) this.model).headerItems.setItems(headerItems);
            ((ProfileSections) this.model).footerItems.setItems(footerItems);
            return;
        }
        if (iOrdinal != 1) {
            return;
        }
        // Nothing happens when findView() yields no view; ViewEventHandler variant 8 receives the
        // whole event.
        findView().ifPresent(new ViewEventHandler(8, detailsToggleButton));
    }

    @Override
    public final ScreenModel createScreenModel() {
        return new ProfileSections(this);
    }

    /**
     * Icon, badge and title are set for every row. The listener's type then picks which extra
     * label to fill, and the item is cast to the matching subtype, so an item that does not match
     * its listener fails with ClassCastException. A listener of none of the three types gets no
     * extra label.
     */
    public final void bindItem(BaseItem baseItem, ItemListener itemListener) {
        TextView2 label;
        String str;
        ItemView itemView = (ItemView) itemListener;
        itemView.icon.setValue(((IconRegistry) this.resources).getIcon(baseItem.label));
        itemView.badge.setVisible(baseItem.enabled);
        itemView.title.setValue(baseItem.detail);
        if (itemListener instanceof StyledItemListener) {
            StyledItemListener styledItemListener = (StyledItemListener) itemListener;
            StyledItem styledItem = (StyledItem) baseItem;
            HintView hint = ((StyledItemView) styledItemListener).hint;
            label = hint;
            label.setValue(styledItem.subtitle);
            hint.setVariant(styledItem.variant);
            str = styledItem.subtitle;
        } else if (itemListener instanceof LevelItemListener) {
            LevelItemListener levelItemListener = (LevelItemListener) itemListener;
            LevelItem levelItem = (LevelItem) baseItem;
            label = ((LevelItemView) levelItemListener).label;
            label.setValue(levelItem.level);
            str = levelItem.level;
        } else {
            if (itemListener instanceof ItemEventListener) {
                ItemEventListener itemEventListener = (ItemEventListener) itemListener;
                UserItem userItem = (UserItem) baseItem;
                NameLabel nameLabel = ((UserItemView) itemEventListener).nameLabel;
                nameLabel.setValue(userItem.userName);
                nameLabel.setVisible(StringUtils.hasText(userItem.userName));
            }
            // The user branch sets its own label's visibility and returns early, so only the hint
            // and level labels reach the shared visibility check below.
            return;
        }
        // The hint or level label is shown only when StringUtils.hasText accepts its text.
        label.setVisible(StringUtils.hasText(str));
    }

    @Override
    public final n_2 createActions() {
        ActionStreamBuilder actionStreamBuilder = new ActionStreamBuilder(this, new BiFunctionFactory(0));
        h_2 headerClicks = ((ProfileSections) this.model).headerItems.itemClicks;
        GeoSpan geoSpan = GeoSpan.SELECT_MENU_ITEM;
        // Header and footer clicks share the SELECT_MENU_ITEM tag and differ only in the
        // ItemActionMapper variant, 4 or 5, applied to each click.
        actionStreamBuilder.addMapped(headerClicks, geoSpan, new ItemActionMapper(4));
        actionStreamBuilder.addMapped(((ProfileSections) this.model).footerItems.itemClicks, geoSpan, new ItemActionMapper(5));
        // Model actions are added without a mapper, under the TOGGLE_MENU tag.
        actionStreamBuilder.add(((ProfileSections) this.model).actions, GeoSpan.TOGGLE_MENU);
        return actionStreamBuilder.build();
    }
}
