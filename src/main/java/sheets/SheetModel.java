package sheets;

/**
 * What a trip screen's bottom sheet shows (the presenter's getPresenter): the trip's model.
 */
public interface SheetModel {
}
