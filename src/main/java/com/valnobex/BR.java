/*
 * Gives each bindable variable name its own int id, numbered from 1 in alphabetical order of the
 * names, so layouts and code can name a variable by one shared constant. The class holds only
 * these constants and no behaviour.
 */
package com.valnobex;

public class BR {
  /**
   * Only _all takes 0; the 34 named ids run from 1 to 34 with no gaps or repeats, so none of them
   * can clash with it.
   */
  public static final int _all = 0;

  public static final int actionBarParams = 1;

  public static final int adapter = 2;

  public static final int closeOnClickListener = 3;

  public static final int contactSpan = 4;

  public static final int contentText = 5;

  public static final int emailAddress = 6;

  public static final int emailConfirmationSpanBuilder = 7;

  public static final int emailValidator = 8;

  public static final int entity = 9;

  public static final int filtersOnClickListener = 10;

  public static final int findOutMoreHereSpan = 11;

  public static final int graceHeader = 12;

  public static final int graceHeaderMessage = 13;

  public static final int headerText = 14;

  public static final int importantStepSpan = 15;

  public static final int menuIconOnClickListener = 16;

  public static final int menuNavDrawerAdapter = 17;

  public static final int messagesInfo = 18;

  public static final int offerDetailsDescription = 19;

  public static final int offerDetailsHeader = 20;

  public static final int offerReward = 21;

  public static final int onAddReceipt = 22;

  public static final int onAvailableUnitsClicked = 23;

  public static final int onClickListener = 24;

  public static final int onCloseClickListener = 25;

  public static final int onHistoryClicked = 26;

  public static final int onMessageNotificationIndicatorClicked = 27;

  public static final int onPendingUnitsClicked = 28;

  public static final int parentViewModel = 29;

  public static final int paymentAmountInputFilter = 30;

  public static final int receiptPhotoEntity = 31;

  public static final int searchActionWatcher = 32;

  /**
   * viewModel and parentViewModel have separate ids, 33 and 29, so one layout can hold both.
   */
  public static final int viewModel = 33;

  public static final int whenIWillSeeContentSpan = 34;
}
