package app.pager;

import com.rd.PageIndicatorView;

import contracts.IndicatorContracts;
import app.lazy.ComponentHolder;
import params.IndicatorParams;
import position.PositionState;

public final class PagerIndicatorBinder implements IndicatorContracts.OnChangeListener {
    public ComponentHolder animationController;
    public PageIndicatorView pageIndicatorView;
    public IndicatorParams indicatorParams;

    /**
     * Stores the new position in the controller's config and invalidates the view, so the next
     * draw uses it.
     */
    @Override
    public final void updateState(PositionState positionState) {
        animationController.config.positionState = positionState;
        pageIndicatorView.invalidate();
    }
}
