/*
 * Gives a view the presenter it reports to, paired with Presenter.
 */
package com.microblink.internal.view;

public interface View<T extends Presenter> {

    void setPresenter(T presenter);

}
