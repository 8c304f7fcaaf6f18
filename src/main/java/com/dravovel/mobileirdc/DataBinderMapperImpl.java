/*
 * Connects each of this module's 238 layout resources to its binding class for Android data
 * binding. It also answers two reverse questions: which layout a root-view tag names, and which
 * variable name a binding id stands for. A static block files every R.layout id under a dense
 * local number from 1 to 238. getDataBinder turns a layout id into that number, checks the root
 * view's tag against the expected "layout/<name>_0" string and constructs the matching
 * BindingImpl. getLayoutId goes the other way, from a tag through InnerLayoutIdLookup to the
 * R.layout id, and convertBrIdToString reads InnerBrLookup. collectDependencies names six further
 * mappers for layouts and ids not covered by these tables.
 */
package com.dravovel.mobileirdc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.databinding.ActivityAboutAppBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityAccountChangeNewphoneBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityAccountChangePhoneBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityAccountManageBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityArchiveModBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityAssistantManagementBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityAuthenticationBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityAuthenticationInfoBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityAuthenticationPhoneBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityBasicFeaturesGameDetailBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityBasicFeaturesMainBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityCancelAccountSubmitBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityCancelAccountSubmittedBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityCardPackageBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityChangeTeenagersPasswordBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityCircleVideoPlayBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityCollectBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityCollectNewBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityContactUsBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityDevelopBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityDiscoverChildBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityEditAccountNumberBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityGameAccountBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityGameDetailBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityGameEvaluateBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityGameMoreTypeBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityGameSearchBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityGameTypeBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityHelpCenter1BindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityHelpCenterBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityInformationDetailsBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityInvitationBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityMainBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityMessageNewnotifyBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityMobileirdcBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityMobileirdcByKaopuBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityMyWalletBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityPersonalInformationBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityPersonalizedContentRecommendationBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityPublishCommentBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityPublishInvitationBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityPushBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityRedemptionCodeBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivitySimplePlayBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivitySystemSettingBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityTeenagersBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityTeenagersPasswordBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityTeenagersVerificationCodeBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityTopicRelatedContentBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityWebBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityWebGameBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityWelcomeBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityWelfareBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogAccountDeleteConfirmBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogAddAccountBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogAdvertCommonBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogAdvertFirstBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogAntiAddictionBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogAppointmentNoticeConfirmBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogAuthenticationBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogAuthenticationInGameBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogBuyOwnVersionBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogCloudPhoneGameSettingsMenuBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogCompleteRegistrationSignInBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogEditKeyNameTipsBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogExitWithoutEditingBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogFeedbackCompleteBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogFeedbackListBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogGameStartedFeedbackBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogGameWelfareRewardAcquisitionBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogGuideChooseModeBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogGuideOperationDemonstrationBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogGuideSuspendedBarBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogHelpCenterBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogIntegralExchangeFailureNoticeBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogIntegralExchangeNoticeBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogInvitationSelectGameListBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogLongTimeNoOperationBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogMessagePushPermissionBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogMinorConsumptionProtectionBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogMinorConsumptionProtectionNoticeBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogMobileGameDownloadTipsBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogMobileGameServerSelectBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogNetworkAbnormalBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogNetworkFluctuationBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogNotSavedTipsBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogNotSignedTodayBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogNoviceGuideStrategyBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogOffMachineSettlementBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogOpenMemberBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogOpenMemberForArchiveBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogOperationSettingsMenuBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogPayWebHorizontalBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogProblemSuggestionsBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogQueueCancelBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogRechargeBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogReconnectTipsHorizontalBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogReconnectTipsVerticalBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogReminderInsufficientBalanceBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogRepairHorizontalBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogReplyEvaluationBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSelectGameListBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSelectGameLoginModeBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSign1BindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSignInNotificationAuthorityBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSignInSucceededBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSignWelfareTriggerBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSpecialPackageBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSubmittedResultNoticeBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSuccessfulWithdrawalApplicationBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSupplementarySignatureCardBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSwitchServerBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogTomorrowRewardTipsBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogVideoCompressBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogWelfareRewardAcquisitionBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogWelfareTriggerBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogWithdrawalBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogWithdrawalSecurityVerificationBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentAutoLoginBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentBindPhoneBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentCloudComputerBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentCloudGame1BindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentCollectGameBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentDiscoverBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentGameArchiveBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentGameArchiveCenterBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentGameCircleBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentGameCommentBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentGameDetailBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentGameIntroductionBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentGameLevelingBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentGameLibraryBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentGameModBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentGameTypeBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentGameWelfareBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentHangUpSettingsBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentHaveFunBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentHaveFunChildBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentHaveFunFullChildBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentHaveFunModifierBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentHomeBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentKeyEditHandleBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentKeyEditKeyboardBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentKeyEditMouseBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentKeyEditRockerBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentMakeMoneyBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentMobileirdcBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentMobileirdcByKaopuBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentOperationSettingsBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentOperationSettingsForCloudGameBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentOperationTutorialBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentPhoneLoginBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentRemoteHangUpBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentScreenSettingsBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentSearchGameBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentUserCenter1BindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentUserCenterBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentVerifyPhoneBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentWebGameBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentWelfareDailyRewardBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentWelfareIntegralMallBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentWelfarePunchInCalendarBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentWelfareTaskCenterBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemArchiveModBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemAssistantListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemChooseModeListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemCloudGame1BindingImpl;
import com.dravovel.mobileirdc.databinding.ItemCloudGame2BindingImpl;
import com.dravovel.mobileirdc.databinding.ItemCloudGame3BindingImpl;
import com.dravovel.mobileirdc.databinding.ItemCloudGame4BindingImpl;
import com.dravovel.mobileirdc.databinding.ItemCloudGame5BindingImpl;
import com.dravovel.mobileirdc.databinding.ItemCloudGame7BindingImpl;
import com.dravovel.mobileirdc.databinding.ItemDialogGameAreaBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemDiscoveryArchiveBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemDiscoveryBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemDlcListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemEquipmentOperationModeForCloudGameListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemEquipmentOperationModeListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemFeedbackListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemGalleryListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemGalleryOtherListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemGameDetailArchiveModBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemGameDetailWelfareRewardListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemGameLoginModeListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemGameModBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemGameOperationModeForCloudGameListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemGameOperationModeListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemGameWelfareRewardListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemHaveFunControlTabBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemHaveFunModifierBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemHelpCenterMenuListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemKeyTabListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemOpenMemberMealListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemOpenMemberTypeListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemOtherKeyTabListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemPunchInCalendarListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemPurchasedGameBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemQuestionImageListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemQuestionTypeListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemRechargeTypeListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemReplyEvaluationListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemResolutionSettingListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemScreenSettingForVipListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemScreenSettingListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemSelectFileListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemSelectSetmealPayCenterBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemSelectedCollectionGameListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemSelectedPartitionListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemSettingMenuListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemSignInSucceededRewardListFirstBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemSignInSucceededRewardListSecondBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemStandbyTimeListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemSwitchServerListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemTaskCenterBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemTomorrowRewardListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemTopRankingGameListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemTopicCollectionListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemTopicOfConversationBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemTopicRelatedContentFilterBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemUserEvaluationBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemUserGameAccountBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemUserMenuListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemWelfareIntegralRewardListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemWelfareListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemWelfareRewardListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemWheelItemListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemWithdrawalAmountListBindingImpl;
import com.dravovel.mobileirdc.databinding.LayoutFcGameDrawerStartBindingImpl;
import com.dravovel.mobileirdc.databinding.LayoutItemGameBindingImpl;
import com.dravovel.mobileirdc.databinding.LayoutStartGameScheduleBindingImpl;
import com.dravovel.mobileirdc.databinding.LayoutTeenagersEmptyBindingImpl;
import com.dravovel.mobileirdc.databinding.PlayAdvertDialogLayoutBindingImpl;
import com.dravovel.mobileirdc.databinding.PlayAdvertRewardDialogLayoutBindingImpl;
import com.dravovel.mobileirdc.databinding.PlayAdvertSuccessDialogLayoutBindingImpl;
import com.dravovel.mobileirdc.databinding.ViewConnectedForMoreThan30MinutesBindingImpl;
import com.dravovel.mobileirdc.databinding.ViewKeyEditingBindingImpl;
import com.dravovel.mobileirdc.databinding.ViewRemainingGameDurationBindingImpl;
import com.dravovel.mobileirdc.databinding.ViewTopRankingContentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state lives in static tables filled once at class initialization; instances carry no fields
 * of their own, so every instance reads the same lookups. For a layout to bind, four entries must
 * agree: its LAYOUT_ constant, its INTERNAL_LAYOUT_ID_LOOKUP put, its switch case in getDataBinder
 * and its InnerLayoutIdLookup tag string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder reads any result above 0 as "one of ours", so 0 must stay free to mean
   * "unknown layout".
   */
  private static final int LAYOUT_ACTIVITYABOUTAPP = 1;

  /**
   * Numbers run one after another in the sorted order of the layout names, with the activity_
   * layouts taking 1 to 53. A value means nothing beyond picking a switch case and may change
   * whenever a layout is added or removed, so no code should store these numbers.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTCHANGENEWPHONE = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTCHANGEPHONE = 3;

  private static final int LAYOUT_ACTIVITYACCOUNTMANAGE = 4;

  private static final int LAYOUT_ACTIVITYARCHIVEMOD = 5;

  private static final int LAYOUT_ACTIVITYASSISTANTMANAGEMENT = 6;

  /**
   * Local 7 belongs to activity_authentication only. dialog_authentication, with the same base
   * name, is a separate layout with its own number, 60, its own tag and its own binding class.
   */
  private static final int LAYOUT_ACTIVITYAUTHENTICATION = 7;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONINFO = 8;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONPHONE = 9;

  private static final int LAYOUT_ACTIVITYBASICFEATURESGAMEDETAIL = 10;

  private static final int LAYOUT_ACTIVITYBASICFEATURESMAIN = 11;

  /**
   * activity_cancel_account_submit (12) and activity_cancel_account_submitted (13) are separate
   * layouts. The tags are compared with equals, so one being a prefix of the other never makes a
   * tag match the wrong case.
   */
  private static final int LAYOUT_ACTIVITYCANCELACCOUNTSUBMIT = 12;

  private static final int LAYOUT_ACTIVITYCANCELACCOUNTSUBMITTED = 13;

  private static final int LAYOUT_ACTIVITYCARDPACKAGE = 14;

  private static final int LAYOUT_ACTIVITYCHANGETEENAGERSPASSWORD = 15;

  private static final int LAYOUT_ACTIVITYCIRCLEVIDEOPLAY = 16;

  private static final int LAYOUT_ACTIVITYCOLLECT = 17;

  private static final int LAYOUT_ACTIVITYCOLLECTNEW = 18;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 19;

  private static final int LAYOUT_ACTIVITYDEVELOP = 20;

  private static final int LAYOUT_ACTIVITYDISCOVERCHILD = 21;

  private static final int LAYOUT_ACTIVITYEDITACCOUNTNUMBER = 22;

  private static final int LAYOUT_ACTIVITYGAMEACCOUNT = 23;

  private static final int LAYOUT_ACTIVITYGAMEDETAIL = 24;

  private static final int LAYOUT_ACTIVITYGAMEEVALUATE = 25;

  private static final int LAYOUT_ACTIVITYGAMEMORETYPE = 26;

  private static final int LAYOUT_ACTIVITYGAMESEARCH = 27;

  private static final int LAYOUT_ACTIVITYGAMETYPE = 28;

  /**
   * The constant name is the layout name upper-cased with underscores removed.
   * activity_help_center therefore becomes ACTIVITYHELPCENTER at 29, and activity_help_center_1
   * becomes ACTIVITYHELPCENTER1 at 30, directly after it.
   */
  private static final int LAYOUT_ACTIVITYHELPCENTER = 29;

  private static final int LAYOUT_ACTIVITYHELPCENTER1 = 30;

  private static final int LAYOUT_ACTIVITYINFORMATIONDETAILS = 31;

  private static final int LAYOUT_ACTIVITYINVITATION = 32;

  /**
   * activity_main takes 33. It is a worked example used below: a root tagged
   * "layout/activity_main_0" with this layout id yields ActivityMainBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 33;

  private static final int LAYOUT_ACTIVITYMESSAGENEWNOTIFY = 34;

  /**
   * activity_mobileirdc (35) and activity_mobileirdc_by_kaopu (36) sit next to each other because
   * the shorter name sorts first. fragment_mobileirdc and fragment_mobileirdc_by_kaopu repeat the
   * pattern at 147 and 148.
   */
  private static final int LAYOUT_ACTIVITYMOBILEIRDC = 35;

  private static final int LAYOUT_ACTIVITYMOBILEIRDCBYKAOPU = 36;

  private static final int LAYOUT_ACTIVITYMYWALLET = 37;

  private static final int LAYOUT_ACTIVITYPERSONALINFORMATION = 38;

  private static final int LAYOUT_ACTIVITYPERSONALIZEDCONTENTRECOMMENDATION = 39;

  private static final int LAYOUT_ACTIVITYPUBLISHCOMMENT = 40;

  private static final int LAYOUT_ACTIVITYPUBLISHINVITATION = 41;

  private static final int LAYOUT_ACTIVITYPUSH = 42;

  private static final int LAYOUT_ACTIVITYREDEMPTIONCODE = 43;

  private static final int LAYOUT_ACTIVITYSIMPLEPLAY = 44;

  private static final int LAYOUT_ACTIVITYSYSTEMSETTING = 45;

  private static final int LAYOUT_ACTIVITYTEENAGERS = 46;

  private static final int LAYOUT_ACTIVITYTEENAGERSPASSWORD = 47;

  private static final int LAYOUT_ACTIVITYTEENAGERSVERIFICATIONCODE = 48;

  private static final int LAYOUT_ACTIVITYTOPICRELATEDCONTENT = 49;

  private static final int LAYOUT_ACTIVITYWEB = 50;

  private static final int LAYOUT_ACTIVITYWEBGAME = 51;

  private static final int LAYOUT_ACTIVITYWELCOME = 52;

  /**
   * 53 is the last activity_ layout; the dialog_ layouts continue at 54 with no gap between the
   * two ranges.
   */
  private static final int LAYOUT_ACTIVITYWELFARE = 53;

  /**
   * The dialog_ layouts occupy 54 through 118, which is 65 entries (118 - 54 + 1).
   */
  private static final int LAYOUT_DIALOGACCOUNTDELETECONFIRM = 54;

  private static final int LAYOUT_DIALOGADDACCOUNT = 55;

  private static final int LAYOUT_DIALOGADVERTCOMMON = 56;

  private static final int LAYOUT_DIALOGADVERTFIRST = 57;

  private static final int LAYOUT_DIALOGANTIADDICTION = 58;

  private static final int LAYOUT_DIALOGAPPOINTMENTNOTICECONFIRM = 59;

  /**
   * dialog_authentication takes 60 and is unrelated to activity_authentication at 7. Each needs
   * its own tag string, "layout/dialog_authentication_0" versus
   * "layout/activity_authentication_0".
   */
  private static final int LAYOUT_DIALOGAUTHENTICATION = 60;

  private static final int LAYOUT_DIALOGAUTHENTICATIONINGAME = 61;

  private static final int LAYOUT_DIALOGBUYOWNVERSION = 62;

  private static final int LAYOUT_DIALOGCLOUDPHONEGAMESETTINGSMENU = 63;

  private static final int LAYOUT_DIALOGCOMPLETEREGISTRATIONSIGNIN = 64;

  private static final int LAYOUT_DIALOGEDITKEYNAMETIPS = 65;

  private static final int LAYOUT_DIALOGEXITWITHOUTEDITING = 66;

  private static final int LAYOUT_DIALOGFEEDBACKCOMPLETE = 67;

  private static final int LAYOUT_DIALOGFEEDBACKLIST = 68;

  private static final int LAYOUT_DIALOGGAMESTARTEDFEEDBACK = 69;

  private static final int LAYOUT_DIALOGGAMEWELFAREREWARDACQUISITION = 70;

  private static final int LAYOUT_DIALOGGUIDECHOOSEMODE = 71;

  private static final int LAYOUT_DIALOGGUIDEOPERATIONDEMONSTRATION = 72;

  private static final int LAYOUT_DIALOGGUIDESUSPENDEDBAR = 73;

  private static final int LAYOUT_DIALOGHELPCENTER = 74;

  private static final int LAYOUT_DIALOGINTEGRALEXCHANGEFAILURENOTICE = 75;

  private static final int LAYOUT_DIALOGINTEGRALEXCHANGENOTICE = 76;

  private static final int LAYOUT_DIALOGINVITATIONSELECTGAMELIST = 77;

  private static final int LAYOUT_DIALOGLONGTIMENOOPERATION = 78;

  private static final int LAYOUT_DIALOGMESSAGEPUSHPERMISSION = 79;

  /**
   * dialog_minor_consumption_protection (80) and its _notice variant (81) are distinct layouts.
   * The shorter name comes first because it is a prefix of the longer one.
   */
  private static final int LAYOUT_DIALOGMINORCONSUMPTIONPROTECTION = 80;

  private static final int LAYOUT_DIALOGMINORCONSUMPTIONPROTECTIONNOTICE = 81;

  private static final int LAYOUT_DIALOGMOBILEGAMEDOWNLOADTIPS = 82;

  private static final int LAYOUT_DIALOGMOBILEGAMESERVERSELECT = 83;

  private static final int LAYOUT_DIALOGNETWORKABNORMAL = 84;

  private static final int LAYOUT_DIALOGNETWORKFLUCTUATION = 85;

  private static final int LAYOUT_DIALOGNOTSAVEDTIPS = 86;

  private static final int LAYOUT_DIALOGNOTSIGNEDTODAY = 87;

  private static final int LAYOUT_DIALOGNOVICEGUIDESTRATEGY = 88;

  private static final int LAYOUT_DIALOGOFFMACHINESETTLEMENT = 89;

  private static final int LAYOUT_DIALOGOPENMEMBER = 90;

  private static final int LAYOUT_DIALOGOPENMEMBERFORARCHIVE = 91;

  private static final int LAYOUT_DIALOGOPERATIONSETTINGSMENU = 92;

  private static final int LAYOUT_DIALOGPAYWEBHORIZONTAL = 93;

  private static final int LAYOUT_DIALOGPROBLEMSUGGESTIONS = 94;

  private static final int LAYOUT_DIALOGQUEUECANCEL = 95;

  private static final int LAYOUT_DIALOGRECHARGE = 96;

  /**
   * The horizontal (97) and vertical (98) reconnect-tip layouts are two separate resources, each
   * with its own tag and binding class; nothing here picks one from the other.
   */
  private static final int LAYOUT_DIALOGRECONNECTTIPSHORIZONTAL = 97;

  private static final int LAYOUT_DIALOGRECONNECTTIPSVERTICAL = 98;

  private static final int LAYOUT_DIALOGREMINDERINSUFFICIENTBALANCE = 99;

  private static final int LAYOUT_DIALOGREPAIRHORIZONTAL = 100;

  private static final int LAYOUT_DIALOGREPLYEVALUATION = 101;

  private static final int LAYOUT_DIALOGSELECTGAMELIST = 102;

  private static final int LAYOUT_DIALOGSELECTGAMELOGINMODE = 103;

  /**
   * The digit follows the name directly in dialog_sign1, unlike activity_help_center_1. The tag
   * checked later is therefore "layout/dialog_sign1_0", with a single underscore before the 0.
   */
  private static final int LAYOUT_DIALOGSIGN1 = 104;

  private static final int LAYOUT_DIALOGSIGNINNOTIFICATIONAUTHORITY = 105;

  private static final int LAYOUT_DIALOGSIGNINSUCCEEDED = 106;

  private static final int LAYOUT_DIALOGSIGNWELFARETRIGGER = 107;

  private static final int LAYOUT_DIALOGSPECIALPACKAGE = 108;

  private static final int LAYOUT_DIALOGSUBMITTEDRESULTNOTICE = 109;

  private static final int LAYOUT_DIALOGSUCCESSFULWITHDRAWALAPPLICATION = 110;

  private static final int LAYOUT_DIALOGSUPPLEMENTARYSIGNATURECARD = 111;

  private static final int LAYOUT_DIALOGSWITCHSERVER = 112;

  private static final int LAYOUT_DIALOGTOMORROWREWARDTIPS = 113;

  private static final int LAYOUT_DIALOGVIDEOCOMPRESS = 114;

  private static final int LAYOUT_DIALOGWELFAREREWARDACQUISITION = 115;

  private static final int LAYOUT_DIALOGWELFARETRIGGER = 116;

  private static final int LAYOUT_DIALOGWITHDRAWAL = 117;

  /**
   * 118 closes the dialog_ range; the fragment_ layouts begin at the next value.
   */
  private static final int LAYOUT_DIALOGWITHDRAWALSECURITYVERIFICATION = 118;

  /**
   * The fragment_ layouts occupy 119 through 163, which is 45 entries (163 - 119 + 1).
   */
  private static final int LAYOUT_FRAGMENTAUTOLOGIN = 119;

  private static final int LAYOUT_FRAGMENTBINDPHONE = 120;

  private static final int LAYOUT_FRAGMENTCLOUDCOMPUTER = 121;

  /**
   * fragment_cloud_game_1 takes 122. item_cloud_game_1, at 167, shares the "cloud_game_1" part of
   * the name, but its different prefix keeps the numbers, tags and classes apart.
   */
  private static final int LAYOUT_FRAGMENTCLOUDGAME1 = 122;

  private static final int LAYOUT_FRAGMENTCOLLECTGAME = 123;

  private static final int LAYOUT_FRAGMENTDISCOVER = 124;

  private static final int LAYOUT_FRAGMENTGAMEARCHIVE = 125;

  private static final int LAYOUT_FRAGMENTGAMEARCHIVECENTER = 126;

  private static final int LAYOUT_FRAGMENTGAMECIRCLE = 127;

  private static final int LAYOUT_FRAGMENTGAMECOMMENT = 128;

  private static final int LAYOUT_FRAGMENTGAMEDETAIL = 129;

  private static final int LAYOUT_FRAGMENTGAMEINTRODUCTION = 130;

  private static final int LAYOUT_FRAGMENTGAMELEVELING = 131;

  private static final int LAYOUT_FRAGMENTGAMELIBRARY = 132;

  private static final int LAYOUT_FRAGMENTGAMEMOD = 133;

  private static final int LAYOUT_FRAGMENTGAMETYPE = 134;

  private static final int LAYOUT_FRAGMENTGAMEWELFARE = 135;

  private static final int LAYOUT_FRAGMENTHANGUPSETTINGS = 136;

  private static final int LAYOUT_FRAGMENTHAVEFUN = 137;

  private static final int LAYOUT_FRAGMENTHAVEFUNCHILD = 138;

  private static final int LAYOUT_FRAGMENTHAVEFUNFULLCHILD = 139;

  private static final int LAYOUT_FRAGMENTHAVEFUNMODIFIER = 140;

  private static final int LAYOUT_FRAGMENTHOME = 141;

  private static final int LAYOUT_FRAGMENTKEYEDITHANDLE = 142;

  private static final int LAYOUT_FRAGMENTKEYEDITKEYBOARD = 143;

  private static final int LAYOUT_FRAGMENTKEYEDITMOUSE = 144;

  private static final int LAYOUT_FRAGMENTKEYEDITROCKER = 145;

  private static final int LAYOUT_FRAGMENTMAKEMONEY = 146;

  /**
   * fragment_mobileirdc takes 147, far from activity_mobileirdc at 35. The prefix decides the
   * range, so the same base name under two prefixes never shares a number.
   */
  private static final int LAYOUT_FRAGMENTMOBILEIRDC = 147;

  private static final int LAYOUT_FRAGMENTMOBILEIRDCBYKAOPU = 148;

  private static final int LAYOUT_FRAGMENTOPERATIONSETTINGS = 149;

  private static final int LAYOUT_FRAGMENTOPERATIONSETTINGSFORCLOUDGAME = 150;

  private static final int LAYOUT_FRAGMENTOPERATIONTUTORIAL = 151;

  private static final int LAYOUT_FRAGMENTPHONELOGIN = 152;

  private static final int LAYOUT_FRAGMENTREMOTEHANGUP = 153;

  private static final int LAYOUT_FRAGMENTSCREENSETTINGS = 154;

  private static final int LAYOUT_FRAGMENTSEARCHGAME = 155;

  /**
   * fragment_user_center (156) is followed by fragment_user_center_1 (157), the same pattern as
   * the two help-center activities at 29 and 30.
   */
  private static final int LAYOUT_FRAGMENTUSERCENTER = 156;

  private static final int LAYOUT_FRAGMENTUSERCENTER1 = 157;

  private static final int LAYOUT_FRAGMENTVERIFYPHONE = 158;

  private static final int LAYOUT_FRAGMENTWEBGAME = 159;

  private static final int LAYOUT_FRAGMENTWELFAREDAILYREWARD = 160;

  private static final int LAYOUT_FRAGMENTWELFAREINTEGRALMALL = 161;

  private static final int LAYOUT_FRAGMENTWELFAREPUNCHINCALENDAR = 162;

  /**
   * 163 closes the fragment_ range.
   */
  private static final int LAYOUT_FRAGMENTWELFARETASKCENTER = 163;

  /**
   * The item_ layouts occupy 164 through 227, which is 64 entries (227 - 164 + 1).
   */
  private static final int LAYOUT_ITEMARCHIVEMOD = 164;

  private static final int LAYOUT_ITEMASSISTANTLIST = 165;

  private static final int LAYOUT_ITEMCHOOSEMODELIST = 166;

  private static final int LAYOUT_ITEMCLOUDGAME1 = 167;

  private static final int LAYOUT_ITEMCLOUDGAME2 = 168;

  private static final int LAYOUT_ITEMCLOUDGAME3 = 169;

  private static final int LAYOUT_ITEMCLOUDGAME4 = 170;

  /**
   * item_cloud_game_5 takes 171, and item_cloud_game_7 follows at 172. The numbering skips no
   * value even where the layout names skip a digit.
   */
  private static final int LAYOUT_ITEMCLOUDGAME5 = 171;

  private static final int LAYOUT_ITEMCLOUDGAME7 = 172;

  private static final int LAYOUT_ITEMDIALOGGAMEAREA = 173;

  /**
   * item_discovery (174) precedes item_discovery_archive (175) because a name sorts before any
   * longer name it is a prefix of.
   */
  private static final int LAYOUT_ITEMDISCOVERY = 174;

  private static final int LAYOUT_ITEMDISCOVERYARCHIVE = 175;

  private static final int LAYOUT_ITEMDLCLIST = 176;

  /**
   * The "for_cloud_game" variant (177) sorts ahead of the plain item_equipment_operation_mode_list
   * (178). At the first point where the names differ, 'f' comes before 'l'.
   */
  private static final int LAYOUT_ITEMEQUIPMENTOPERATIONMODEFORCLOUDGAMELIST = 177;

  private static final int LAYOUT_ITEMEQUIPMENTOPERATIONMODELIST = 178;

  private static final int LAYOUT_ITEMFEEDBACKLIST = 179;

  private static final int LAYOUT_ITEMGALLERYLIST = 180;

  private static final int LAYOUT_ITEMGALLERYOTHERLIST = 181;

  private static final int LAYOUT_ITEMGAMEDETAILARCHIVEMOD = 182;

  private static final int LAYOUT_ITEMGAMEDETAILWELFAREREWARDLIST = 183;

  private static final int LAYOUT_ITEMGAMELOGINMODELIST = 184;

  private static final int LAYOUT_ITEMGAMEMOD = 185;

  private static final int LAYOUT_ITEMGAMEOPERATIONMODEFORCLOUDGAMELIST = 186;

  private static final int LAYOUT_ITEMGAMEOPERATIONMODELIST = 187;

  private static final int LAYOUT_ITEMGAMEWELFAREREWARDLIST = 188;

  private static final int LAYOUT_ITEMHAVEFUNCONTROLTAB = 189;

  private static final int LAYOUT_ITEMHAVEFUNMODIFIER = 190;

  private static final int LAYOUT_ITEMHELPCENTERMENULIST = 191;

  private static final int LAYOUT_ITEMKEYTABLIST = 192;

  private static final int LAYOUT_ITEMOPENMEMBERMEALLIST = 193;

  private static final int LAYOUT_ITEMOPENMEMBERTYPELIST = 194;

  private static final int LAYOUT_ITEMOTHERKEYTABLIST = 195;

  private static final int LAYOUT_ITEMPUNCHINCALENDARLIST = 196;

  private static final int LAYOUT_ITEMPURCHASEDGAME = 197;

  private static final int LAYOUT_ITEMQUESTIONIMAGELIST = 198;

  private static final int LAYOUT_ITEMQUESTIONTYPELIST = 199;

  private static final int LAYOUT_ITEMRECHARGETYPELIST = 200;

  private static final int LAYOUT_ITEMREPLYEVALUATIONLIST = 201;

  private static final int LAYOUT_ITEMRESOLUTIONSETTINGLIST = 202;

  private static final int LAYOUT_ITEMSCREENSETTINGFORVIPLIST = 203;

  private static final int LAYOUT_ITEMSCREENSETTINGLIST = 204;

  private static final int LAYOUT_ITEMSELECTFILELIST = 205;

  /**
   * item_select_setmeal_pay_center (206) precedes item_selected_collection_game_list (207). After
   * "item_select" the names differ at '_' (0x5F) versus 'e' (0x65), and '_' has the lower code.
   */
  private static final int LAYOUT_ITEMSELECTSETMEALPAYCENTER = 206;

  private static final int LAYOUT_ITEMSELECTEDCOLLECTIONGAMELIST = 207;

  private static final int LAYOUT_ITEMSELECTEDPARTITIONLIST = 208;

  private static final int LAYOUT_ITEMSETTINGMENULIST = 209;

  /**
   * The reward-list layouts ending in "first" (210) and "second" (211) keep their alphabetical
   * order, which happens to match their meaning.
   */
  private static final int LAYOUT_ITEMSIGNINSUCCEEDEDREWARDLISTFIRST = 210;

  private static final int LAYOUT_ITEMSIGNINSUCCEEDEDREWARDLISTSECOND = 211;

  private static final int LAYOUT_ITEMSTANDBYTIMELIST = 212;

  private static final int LAYOUT_ITEMSWITCHSERVERLIST = 213;

  private static final int LAYOUT_ITEMTASKCENTER = 214;

  private static final int LAYOUT_ITEMTOMORROWREWARDLIST = 215;

  private static final int LAYOUT_ITEMTOPRANKINGGAMELIST = 216;

  private static final int LAYOUT_ITEMTOPICCOLLECTIONLIST = 217;

  private static final int LAYOUT_ITEMTOPICOFCONVERSATION = 218;

  private static final int LAYOUT_ITEMTOPICRELATEDCONTENTFILTER = 219;

  private static final int LAYOUT_ITEMUSEREVALUATION = 220;

  private static final int LAYOUT_ITEMUSERGAMEACCOUNT = 221;

  private static final int LAYOUT_ITEMUSERMENULIST = 222;

  private static final int LAYOUT_ITEMWELFAREINTEGRALREWARDLIST = 223;

  private static final int LAYOUT_ITEMWELFARELIST = 224;

  private static final int LAYOUT_ITEMWELFAREREWARDLIST = 225;

  private static final int LAYOUT_ITEMWHEELITEMLIST = 226;

  /**
   * 227 closes the item_ range.
   */
  private static final int LAYOUT_ITEMWITHDRAWALAMOUNTLIST = 227;

  /**
   * The layouts named layout_* take 228 to 231, so "layout" appears twice in these constant names,
   * once from the LAYOUT_ prefix and once from the resource name.
   */
  private static final int LAYOUT_LAYOUTFCGAMEDRAWERSTART = 228;

  private static final int LAYOUT_LAYOUTITEMGAME = 229;

  /**
   * layout_start_game_schedule, at 230, is the only local number handled by the View[] overload of
   * getDataBinder. Its binding class is built from an array of root views.
   */
  private static final int LAYOUT_LAYOUTSTARTGAMESCHEDULE = 230;

  private static final int LAYOUT_LAYOUTTEENAGERSEMPTY = 231;

  /**
   * The three play_advert_* layouts take 232 to 234.
   */
  private static final int LAYOUT_PLAYADVERTDIALOGLAYOUT = 232;

  private static final int LAYOUT_PLAYADVERTREWARDDIALOGLAYOUT = 233;

  private static final int LAYOUT_PLAYADVERTSUCCESSDIALOGLAYOUT = 234;

  /**
   * The view_* layouts take the last four numbers, 235 to 238. Digits in a resource name, as in
   * "30", stay in the constant name unchanged.
   */
  private static final int LAYOUT_VIEWCONNECTEDFORMORETHAN30MINUTES = 235;

  private static final int LAYOUT_VIEWKEYEDITING = 236;

  private static final int LAYOUT_VIEWREMAININGGAMEDURATION = 237;

  /**
   * 238 is the highest local number. It equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * to the tag map in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_VIEWTOPRANKINGCONTENT = 238;

  /**
   * Maps an R.layout resource id to a local number. SparseIntArray keeps its keys sorted and finds
   * them by binary search, so a lookup among 238 keys takes at most 8 probes (2^8 = 256), with no
   * Integer boxing. The capacity of 238 matches the number of puts below, so the backing arrays
   * need not grow while the static block fills them.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(238);

  static {
    // Runs once, when the class is initialized, so the table is full before any getDataBinder call
    // can read it. SparseIntArray keeps keys sorted whatever the numeric order of the R.layout
    // ids, so the order of these puts does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_app, LAYOUT_ACTIVITYABOUTAPP);
    // A layout left out of this block makes get return 0. getDataBinder then returns null for it
    // even though a switch case for its number exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_change_newphone, LAYOUT_ACTIVITYACCOUNTCHANGENEWPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_change_phone, LAYOUT_ACTIVITYACCOUNTCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_manage, LAYOUT_ACTIVITYACCOUNTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_archive_mod, LAYOUT_ACTIVITYARCHIVEMOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assistant_management, LAYOUT_ACTIVITYASSISTANTMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication, LAYOUT_ACTIVITYAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication_info, LAYOUT_ACTIVITYAUTHENTICATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication_phone, LAYOUT_ACTIVITYAUTHENTICATIONPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basic_features_game_detail, LAYOUT_ACTIVITYBASICFEATURESGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basic_features_main, LAYOUT_ACTIVITYBASICFEATURESMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_account_submit, LAYOUT_ACTIVITYCANCELACCOUNTSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_account_submitted, LAYOUT_ACTIVITYCANCELACCOUNTSUBMITTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_package, LAYOUT_ACTIVITYCARDPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_teenagers_password, LAYOUT_ACTIVITYCHANGETEENAGERSPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_video_play, LAYOUT_ACTIVITYCIRCLEVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_new, LAYOUT_ACTIVITYCOLLECTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_develop, LAYOUT_ACTIVITYDEVELOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discover_child, LAYOUT_ACTIVITYDISCOVERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_account_number, LAYOUT_ACTIVITYEDITACCOUNTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_account, LAYOUT_ACTIVITYGAMEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_detail, LAYOUT_ACTIVITYGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_evaluate, LAYOUT_ACTIVITYGAMEEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_more_type, LAYOUT_ACTIVITYGAMEMORETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_search, LAYOUT_ACTIVITYGAMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_type, LAYOUT_ACTIVITYGAMETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_center, LAYOUT_ACTIVITYHELPCENTER);
    // The resource name keeps the underscore before "1" while the constant drops it. Both name the
    // layout that getDataBinder binds to ActivityHelpCenter1BindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_center_1, LAYOUT_ACTIVITYHELPCENTER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information_details, LAYOUT_ACTIVITYINFORMATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invitation, LAYOUT_ACTIVITYINVITATION);
    // With this entry, INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.activity_main) returns 33, which
    // selects the activity_main case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_newnotify, LAYOUT_ACTIVITYMESSAGENEWNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobileirdc, LAYOUT_ACTIVITYMOBILEIRDC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobileirdc_by_kaopu, LAYOUT_ACTIVITYMOBILEIRDCBYKAOPU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_information, LAYOUT_ACTIVITYPERSONALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personalized_content_recommendation, LAYOUT_ACTIVITYPERSONALIZEDCONTENTRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_comment, LAYOUT_ACTIVITYPUBLISHCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_invitation, LAYOUT_ACTIVITYPUBLISHINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push, LAYOUT_ACTIVITYPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_redemption_code, LAYOUT_ACTIVITYREDEMPTIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_play, LAYOUT_ACTIVITYSIMPLEPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_setting, LAYOUT_ACTIVITYSYSTEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenagers, LAYOUT_ACTIVITYTEENAGERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenagers_password, LAYOUT_ACTIVITYTEENAGERSPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenagers_verification_code, LAYOUT_ACTIVITYTEENAGERSVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_related_content, LAYOUT_ACTIVITYTOPICRELATEDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_game, LAYOUT_ACTIVITYWEBGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfare, LAYOUT_ACTIVITYWELFARE);
    // First dialog_ entry, at local 54. The puts follow the same order as the constants, which
    // only keeps them easy to check side by side.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_delete_confirm, LAYOUT_DIALOGACCOUNTDELETECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_account, LAYOUT_DIALOGADDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_advert_common, LAYOUT_DIALOGADVERTCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_advert_first, LAYOUT_DIALOGADVERTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_anti_addiction, LAYOUT_DIALOGANTIADDICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_appointment_notice_confirm, LAYOUT_DIALOGAPPOINTMENTNOTICECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_authentication, LAYOUT_DIALOGAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_authentication_in_game, LAYOUT_DIALOGAUTHENTICATIONINGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy_own_version, LAYOUT_DIALOGBUYOWNVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cloud_phone_game_settings_menu, LAYOUT_DIALOGCLOUDPHONEGAMESETTINGSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_complete_registration_sign_in, LAYOUT_DIALOGCOMPLETEREGISTRATIONSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_key_name_tips, LAYOUT_DIALOGEDITKEYNAMETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_without_editing, LAYOUT_DIALOGEXITWITHOUTEDITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback_complete, LAYOUT_DIALOGFEEDBACKCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback_list, LAYOUT_DIALOGFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_started_feedback, LAYOUT_DIALOGGAMESTARTEDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_welfare_reward_acquisition, LAYOUT_DIALOGGAMEWELFAREREWARDACQUISITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_choose_mode, LAYOUT_DIALOGGUIDECHOOSEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_operation_demonstration, LAYOUT_DIALOGGUIDEOPERATIONDEMONSTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_suspended_bar, LAYOUT_DIALOGGUIDESUSPENDEDBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_help_center, LAYOUT_DIALOGHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_integral_exchange_failure_notice, LAYOUT_DIALOGINTEGRALEXCHANGEFAILURENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_integral_exchange_notice, LAYOUT_DIALOGINTEGRALEXCHANGENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invitation_select_game_list, LAYOUT_DIALOGINVITATIONSELECTGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_long_time_no_operation, LAYOUT_DIALOGLONGTIMENOOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message_push_permission, LAYOUT_DIALOGMESSAGEPUSHPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_minor_consumption_protection, LAYOUT_DIALOGMINORCONSUMPTIONPROTECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_minor_consumption_protection_notice, LAYOUT_DIALOGMINORCONSUMPTIONPROTECTIONNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mobile_game_download_tips, LAYOUT_DIALOGMOBILEGAMEDOWNLOADTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mobile_game_server_select, LAYOUT_DIALOGMOBILEGAMESERVERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_network_abnormal, LAYOUT_DIALOGNETWORKABNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_network_fluctuation, LAYOUT_DIALOGNETWORKFLUCTUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_not_saved_tips, LAYOUT_DIALOGNOTSAVEDTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_not_signed_today, LAYOUT_DIALOGNOTSIGNEDTODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_novice_guide_strategy, LAYOUT_DIALOGNOVICEGUIDESTRATEGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_off_machine_settlement, LAYOUT_DIALOGOFFMACHINESETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_member, LAYOUT_DIALOGOPENMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_member_for_archive, LAYOUT_DIALOGOPENMEMBERFORARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_operation_settings_menu, LAYOUT_DIALOGOPERATIONSETTINGSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_web_horizontal, LAYOUT_DIALOGPAYWEBHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_problem_suggestions, LAYOUT_DIALOGPROBLEMSUGGESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_queue_cancel, LAYOUT_DIALOGQUEUECANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge, LAYOUT_DIALOGRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reconnect_tips_horizontal, LAYOUT_DIALOGRECONNECTTIPSHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reconnect_tips_vertical, LAYOUT_DIALOGRECONNECTTIPSVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reminder_insufficient_balance, LAYOUT_DIALOGREMINDERINSUFFICIENTBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_repair_horizontal, LAYOUT_DIALOGREPAIRHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reply_evaluation, LAYOUT_DIALOGREPLYEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_game_list, LAYOUT_DIALOGSELECTGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_game_login_mode, LAYOUT_DIALOGSELECTGAMELOGINMODE);
    // dialog_sign1 maps to 104, and its tag "layout/dialog_sign1_0" is checked in that case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign1, LAYOUT_DIALOGSIGN1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_in_notification_authority, LAYOUT_DIALOGSIGNINNOTIFICATIONAUTHORITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_in_succeeded, LAYOUT_DIALOGSIGNINSUCCEEDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_welfare_trigger, LAYOUT_DIALOGSIGNWELFARETRIGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_special_package, LAYOUT_DIALOGSPECIALPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_submitted_result_notice, LAYOUT_DIALOGSUBMITTEDRESULTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_successful_withdrawal_application, LAYOUT_DIALOGSUCCESSFULWITHDRAWALAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_supplementary_signature_card, LAYOUT_DIALOGSUPPLEMENTARYSIGNATURECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_switch_server, LAYOUT_DIALOGSWITCHSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tomorrow_reward_tips, LAYOUT_DIALOGTOMORROWREWARDTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_compress, LAYOUT_DIALOGVIDEOCOMPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_welfare_reward_acquisition, LAYOUT_DIALOGWELFAREREWARDACQUISITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_welfare_trigger, LAYOUT_DIALOGWELFARETRIGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdrawal, LAYOUT_DIALOGWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdrawal_security_verification, LAYOUT_DIALOGWITHDRAWALSECURITYVERIFICATION);
    // First fragment_ entry, at 119.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_login, LAYOUT_FRAGMENTAUTOLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_phone, LAYOUT_FRAGMENTBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_computer, LAYOUT_FRAGMENTCLOUDCOMPUTER);
    // fragment_cloud_game_1 maps to 122. item_cloud_game_1 is filed separately further down, at
    // 167.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_game_1, LAYOUT_FRAGMENTCLOUDGAME1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_game, LAYOUT_FRAGMENTCOLLECTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_archive, LAYOUT_FRAGMENTGAMEARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_archive_center, LAYOUT_FRAGMENTGAMEARCHIVECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_circle, LAYOUT_FRAGMENTGAMECIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_comment, LAYOUT_FRAGMENTGAMECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_detail, LAYOUT_FRAGMENTGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_introduction, LAYOUT_FRAGMENTGAMEINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_leveling, LAYOUT_FRAGMENTGAMELEVELING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_library, LAYOUT_FRAGMENTGAMELIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_mod, LAYOUT_FRAGMENTGAMEMOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_type, LAYOUT_FRAGMENTGAMETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_welfare, LAYOUT_FRAGMENTGAMEWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hang_up_settings, LAYOUT_FRAGMENTHANGUPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_have_fun, LAYOUT_FRAGMENTHAVEFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_have_fun_child, LAYOUT_FRAGMENTHAVEFUNCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_have_fun_full_child, LAYOUT_FRAGMENTHAVEFUNFULLCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_have_fun_modifier, LAYOUT_FRAGMENTHAVEFUNMODIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_key_edit_handle, LAYOUT_FRAGMENTKEYEDITHANDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_key_edit_keyboard, LAYOUT_FRAGMENTKEYEDITKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_key_edit_mouse, LAYOUT_FRAGMENTKEYEDITMOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_key_edit_rocker, LAYOUT_FRAGMENTKEYEDITROCKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_make_money, LAYOUT_FRAGMENTMAKEMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mobileirdc, LAYOUT_FRAGMENTMOBILEIRDC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mobileirdc_by_kaopu, LAYOUT_FRAGMENTMOBILEIRDCBYKAOPU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operation_settings, LAYOUT_FRAGMENTOPERATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operation_settings_for_cloud_game, LAYOUT_FRAGMENTOPERATIONSETTINGSFORCLOUDGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operation_tutorial, LAYOUT_FRAGMENTOPERATIONTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_login, LAYOUT_FRAGMENTPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_hang_up, LAYOUT_FRAGMENTREMOTEHANGUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screen_settings, LAYOUT_FRAGMENTSCREENSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_game, LAYOUT_FRAGMENTSEARCHGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_center, LAYOUT_FRAGMENTUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_center_1, LAYOUT_FRAGMENTUSERCENTER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_phone, LAYOUT_FRAGMENTVERIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_game, LAYOUT_FRAGMENTWEBGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfare_daily_reward, LAYOUT_FRAGMENTWELFAREDAILYREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfare_integral_mall, LAYOUT_FRAGMENTWELFAREINTEGRALMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfare_punch_in_calendar, LAYOUT_FRAGMENTWELFAREPUNCHINCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfare_task_center, LAYOUT_FRAGMENTWELFARETASKCENTER);
    // First item_ entry, at 164.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_archive_mod, LAYOUT_ITEMARCHIVEMOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_list, LAYOUT_ITEMASSISTANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_mode_list, LAYOUT_ITEMCHOOSEMODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_game_1, LAYOUT_ITEMCLOUDGAME1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_game_2, LAYOUT_ITEMCLOUDGAME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_game_3, LAYOUT_ITEMCLOUDGAME3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_game_4, LAYOUT_ITEMCLOUDGAME4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_game_5, LAYOUT_ITEMCLOUDGAME5);
    // item_cloud_game_7 maps to 172, the number directly after item_cloud_game_5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_game_7, LAYOUT_ITEMCLOUDGAME7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_game_area, LAYOUT_ITEMDIALOGGAMEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discovery, LAYOUT_ITEMDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discovery_archive, LAYOUT_ITEMDISCOVERYARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dlc_list, LAYOUT_ITEMDLCLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_equipment_operation_mode_for_cloud_game_list, LAYOUT_ITEMEQUIPMENTOPERATIONMODEFORCLOUDGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_equipment_operation_mode_list, LAYOUT_ITEMEQUIPMENTOPERATIONMODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_list, LAYOUT_ITEMFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_list, LAYOUT_ITEMGALLERYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_other_list, LAYOUT_ITEMGALLERYOTHERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_detail_archive_mod, LAYOUT_ITEMGAMEDETAILARCHIVEMOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_detail_welfare_reward_list, LAYOUT_ITEMGAMEDETAILWELFAREREWARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_login_mode_list, LAYOUT_ITEMGAMELOGINMODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_mod, LAYOUT_ITEMGAMEMOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_operation_mode_for_cloud_game_list, LAYOUT_ITEMGAMEOPERATIONMODEFORCLOUDGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_operation_mode_list, LAYOUT_ITEMGAMEOPERATIONMODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_welfare_reward_list, LAYOUT_ITEMGAMEWELFAREREWARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_have_fun_control_tab, LAYOUT_ITEMHAVEFUNCONTROLTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_have_fun_modifier, LAYOUT_ITEMHAVEFUNMODIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_center_menu_list, LAYOUT_ITEMHELPCENTERMENULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_key_tab_list, LAYOUT_ITEMKEYTABLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_open_member_meal_list, LAYOUT_ITEMOPENMEMBERMEALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_open_member_type_list, LAYOUT_ITEMOPENMEMBERTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_key_tab_list, LAYOUT_ITEMOTHERKEYTABLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_punch_in_calendar_list, LAYOUT_ITEMPUNCHINCALENDARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchased_game, LAYOUT_ITEMPURCHASEDGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_image_list, LAYOUT_ITEMQUESTIONIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_type_list, LAYOUT_ITEMQUESTIONTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_type_list, LAYOUT_ITEMRECHARGETYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply_evaluation_list, LAYOUT_ITEMREPLYEVALUATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resolution_setting_list, LAYOUT_ITEMRESOLUTIONSETTINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_setting_for_vip_list, LAYOUT_ITEMSCREENSETTINGFORVIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_setting_list, LAYOUT_ITEMSCREENSETTINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_file_list, LAYOUT_ITEMSELECTFILELIST);
    // item_select_setmeal_pay_center maps to 206, one below item_selected_collection_game_list on
    // the next line.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_setmeal_pay_center, LAYOUT_ITEMSELECTSETMEALPAYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_collection_game_list, LAYOUT_ITEMSELECTEDCOLLECTIONGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_partition_list, LAYOUT_ITEMSELECTEDPARTITIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_menu_list, LAYOUT_ITEMSETTINGMENULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_in_succeeded_reward_list_first, LAYOUT_ITEMSIGNINSUCCEEDEDREWARDLISTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_in_succeeded_reward_list_second, LAYOUT_ITEMSIGNINSUCCEEDEDREWARDLISTSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_standby_time_list, LAYOUT_ITEMSTANDBYTIMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch_server_list, LAYOUT_ITEMSWITCHSERVERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_center, LAYOUT_ITEMTASKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tomorrow_reward_list, LAYOUT_ITEMTOMORROWREWARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_ranking_game_list, LAYOUT_ITEMTOPRANKINGGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_collection_list, LAYOUT_ITEMTOPICCOLLECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_of_conversation, LAYOUT_ITEMTOPICOFCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_related_content_filter, LAYOUT_ITEMTOPICRELATEDCONTENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_evaluation, LAYOUT_ITEMUSEREVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_game_account, LAYOUT_ITEMUSERGAMEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_menu_list, LAYOUT_ITEMUSERMENULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfare_integral_reward_list, LAYOUT_ITEMWELFAREINTEGRALREWARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfare_list, LAYOUT_ITEMWELFARELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfare_reward_list, LAYOUT_ITEMWELFAREREWARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wheel_item_list, LAYOUT_ITEMWHEELITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdrawal_amount_list, LAYOUT_ITEMWITHDRAWALAMOUNTLIST);
    // First of the four layout_* entries, at 228.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fc_game_drawer_start, LAYOUT_LAYOUTFCGAMEDRAWERSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_game, LAYOUT_LAYOUTITEMGAME);
    // layout_start_game_schedule maps to 230. Both getDataBinder overloads reach its case through
    // this entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_start_game_schedule, LAYOUT_LAYOUTSTARTGAMESCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_teenagers_empty, LAYOUT_LAYOUTTEENAGERSEMPTY);
    // First of the three play_advert_* entries, at 232.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_advert_dialog_layout, LAYOUT_PLAYADVERTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_advert_reward_dialog_layout, LAYOUT_PLAYADVERTREWARDDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_advert_success_dialog_layout, LAYOUT_PLAYADVERTSUCCESSDIALOGLAYOUT);
    // view_connected_for_more_than_30_minutes maps to 235, the first of the four view_* entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_connected_for_more_than_30_minutes, LAYOUT_VIEWCONNECTEDFORMORETHAN30MINUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_key_editing, LAYOUT_VIEWKEYEDITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_remaining_game_duration, LAYOUT_VIEWREMAININGGAMEDURATION);
    // Last entry, 238 in total. If two puts used the same resource id, the later would replace the
    // earlier and one local number would become unreachable from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_top_ranking_content, LAYOUT_VIEWTOPRANKINGCONTENT);
  }

  /**
   * Lists the mappers this one depends on, so that lookups can also cover layouts and binding ids
   * defined in other libraries and modules. A new list is built on each call, so a caller may
   * change the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Mapper of the data binding library itself; it comes from androidx and holds no layouts of
    // this app.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bukayun.netconnectclient.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    // A separate package of the same app with its own mapper. Layouts handled there are reached
    // through this entry, not through the tables in this class.
    result.add(new com.dravovel.mobileirdc.mvvm.DataBinderMapperImpl());
    result.add(new com.kingsun.lib_push.DataBinderMapperImpl());
    // Last of the six. The order of the adds is the order the returned list presents them.
    result.add(new com.timmy.mylibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns an R.layout id plus an inflated root view into its binding object. The id is first
   * narrowed to a local number; 0 means this mapper does not know the layout, and the method
   * returns null at the end. For a known layout the root's tag must be non-null and must equal
   * "layout/<name>_0". A tag naming any other layout raises IllegalArgumentException, so a view is
   * never bound with the wrong class. component is passed unchanged to the constructor and never
   * read here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, which is why no layout uses 0. Example: an
    // id not filed in the static block gives 0 and skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Stored values all lie between 1 and 238, so "greater than 0" is the same test as "present in
    // the table".
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views from other modules'
      // layouts are never inspected by this mapper.
      final Object tag = view.getTag();
      // For a known layout, a missing tag is a hard error rather than a miss. The RuntimeException
      // stops the call at once instead of returning null as if the layout were unknown.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag by calling equals on the string literal. The tag is typed
      // Object, so a tag that is not a String makes equals return false and leads to that case's
      // IllegalArgumentException, never a ClassCastException.
      switch(localizedLayoutId) {
        // Worked path: activity_about_app gives local 1, and a root tagged
        // "layout/activity_about_app_0" becomes ActivityAboutAppBindingImpl. Any other tag text
        // throws.
        case  LAYOUT_ACTIVITYABOUTAPP: {
          // Only the exact "_0" form is accepted. A tag with the right layout name but any other
          // ending does not match and ends in the exception below.
          if ("layout/activity_about_app_0".equals(tag)) {
            return new ActivityAboutAppBindingImpl(component, view);
          }
          // The message gives the layout name without "layout/" and "_0" and appends the tag's
          // toString. Passing a root tagged "layout/activity_main_0" with the activity_about_app
          // id reports "Received: layout/activity_main_0".
          throw new IllegalArgumentException("The tag for activity_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTCHANGENEWPHONE: {
          if ("layout/activity_account_change_newphone_0".equals(tag)) {
            return new ActivityAccountChangeNewphoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_change_newphone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTCHANGEPHONE: {
          if ("layout/activity_account_change_phone_0".equals(tag)) {
            return new ActivityAccountChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTMANAGE: {
          if ("layout/activity_account_manage_0".equals(tag)) {
            return new ActivityAccountManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARCHIVEMOD: {
          if ("layout/activity_archive_mod_0".equals(tag)) {
            return new ActivityArchiveModBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_archive_mod is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSISTANTMANAGEMENT: {
          if ("layout/activity_assistant_management_0".equals(tag)) {
            return new ActivityAssistantManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assistant_management is invalid. Received: " + tag);
        }
        // The activity_authentication case (local 7) accepts only
        // "layout/activity_authentication_0"; a root of the same-named dialog layout is rejected
        // here.
        case  LAYOUT_ACTIVITYAUTHENTICATION: {
          if ("layout/activity_authentication_0".equals(tag)) {
            return new ActivityAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICATIONINFO: {
          if ("layout/activity_authentication_info_0".equals(tag)) {
            return new ActivityAuthenticationInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICATIONPHONE: {
          if ("layout/activity_authentication_phone_0".equals(tag)) {
            return new ActivityAuthenticationPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASICFEATURESGAMEDETAIL: {
          if ("layout/activity_basic_features_game_detail_0".equals(tag)) {
            return new ActivityBasicFeaturesGameDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_basic_features_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASICFEATURESMAIN: {
          if ("layout/activity_basic_features_main_0".equals(tag)) {
            return new ActivityBasicFeaturesMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_basic_features_main is invalid. Received: " + tag);
        }
        // The tag "layout/activity_cancel_account_submit_0" differs from the submitted variant's
        // tag before the "_0", so equals keeps the two cases apart.
        case  LAYOUT_ACTIVITYCANCELACCOUNTSUBMIT: {
          if ("layout/activity_cancel_account_submit_0".equals(tag)) {
            return new ActivityCancelAccountSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_account_submit is invalid. Received: " + tag);
        }
        // Local 13, for the submitted variant. A root tagged for the submit layout would fail here
        // with IllegalArgumentException rather than bind with the wrong class.
        case  LAYOUT_ACTIVITYCANCELACCOUNTSUBMITTED: {
          if ("layout/activity_cancel_account_submitted_0".equals(tag)) {
            return new ActivityCancelAccountSubmittedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_account_submitted is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDPACKAGE: {
          if ("layout/activity_card_package_0".equals(tag)) {
            return new ActivityCardPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGETEENAGERSPASSWORD: {
          if ("layout/activity_change_teenagers_password_0".equals(tag)) {
            return new ActivityChangeTeenagersPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_teenagers_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCIRCLEVIDEOPLAY: {
          if ("layout/activity_circle_video_play_0".equals(tag)) {
            return new ActivityCircleVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_circle_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTNEW: {
          if ("layout/activity_collect_new_0".equals(tag)) {
            return new ActivityCollectNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVELOP: {
          if ("layout/activity_develop_0".equals(tag)) {
            return new ActivityDevelopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_develop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCOVERCHILD: {
          if ("layout/activity_discover_child_0".equals(tag)) {
            return new ActivityDiscoverChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_discover_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITACCOUNTNUMBER: {
          if ("layout/activity_edit_account_number_0".equals(tag)) {
            return new ActivityEditAccountNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_account_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEACCOUNT: {
          if ("layout/activity_game_account_0".equals(tag)) {
            return new ActivityGameAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEDETAIL: {
          if ("layout/activity_game_detail_0".equals(tag)) {
            return new ActivityGameDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEEVALUATE: {
          if ("layout/activity_game_evaluate_0".equals(tag)) {
            return new ActivityGameEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEMORETYPE: {
          if ("layout/activity_game_more_type_0".equals(tag)) {
            return new ActivityGameMoreTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_more_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMESEARCH: {
          if ("layout/activity_game_search_0".equals(tag)) {
            return new ActivityGameSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMETYPE: {
          if ("layout/activity_game_type_0".equals(tag)) {
            return new ActivityGameTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_type is invalid. Received: " + tag);
        }
        // activity_help_center, local 29. Its tag ends "help_center_0", while the next case
        // expects "help_center_1_0".
        case  LAYOUT_ACTIVITYHELPCENTER: {
          if ("layout/activity_help_center_0".equals(tag)) {
            return new ActivityHelpCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_center is invalid. Received: " + tag);
        }
        // The tag for activity_help_center_1 is "layout/activity_help_center_1_0": the "_0" is
        // appended after the name's own "_1", giving two digits in a row.
        case  LAYOUT_ACTIVITYHELPCENTER1: {
          if ("layout/activity_help_center_1_0".equals(tag)) {
            return new ActivityHelpCenter1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_center_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATIONDETAILS: {
          if ("layout/activity_information_details_0".equals(tag)) {
            return new ActivityInformationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITATION: {
          if ("layout/activity_invitation_0".equals(tag)) {
            return new ActivityInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invitation is invalid. Received: " + tag);
        }
        // activity_main case, local 33. Worked path: INTERNAL_LAYOUT_ID_LOOKUP gives 33, the tag
        // "layout/activity_main_0" matches, and ActivityMainBindingImpl is returned.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGENEWNOTIFY: {
          if ("layout/activity_message_newnotify_0".equals(tag)) {
            return new ActivityMessageNewnotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_newnotify is invalid. Received: " + tag);
        }
        // activity_mobileirdc at 35. Its tag "layout/activity_mobileirdc_0" does not match a root
        // of the by_kaopu layout, whose tag continues "_by_kaopu_0".
        case  LAYOUT_ACTIVITYMOBILEIRDC: {
          if ("layout/activity_mobileirdc_0".equals(tag)) {
            return new ActivityMobileirdcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobileirdc is invalid. Received: " + tag);
        }
        // The by_kaopu variant, local 36, has its own binding class. Neither mobileirdc case
        // accepts the other's tag.
        case  LAYOUT_ACTIVITYMOBILEIRDCBYKAOPU: {
          if ("layout/activity_mobileirdc_by_kaopu_0".equals(tag)) {
            return new ActivityMobileirdcByKaopuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobileirdc_by_kaopu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWALLET: {
          if ("layout/activity_my_wallet_0".equals(tag)) {
            return new ActivityMyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFORMATION: {
          if ("layout/activity_personal_information_0".equals(tag)) {
            return new ActivityPersonalInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALIZEDCONTENTRECOMMENDATION: {
          if ("layout/activity_personalized_content_recommendation_0".equals(tag)) {
            return new ActivityPersonalizedContentRecommendationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personalized_content_recommendation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHCOMMENT: {
          if ("layout/activity_publish_comment_0".equals(tag)) {
            return new ActivityPublishCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHINVITATION: {
          if ("layout/activity_publish_invitation_0".equals(tag)) {
            return new ActivityPublishInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUSH: {
          if ("layout/activity_push_0".equals(tag)) {
            return new ActivityPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDEMPTIONCODE: {
          if ("layout/activity_redemption_code_0".equals(tag)) {
            return new ActivityRedemptionCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_redemption_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMPLEPLAY: {
          if ("layout/activity_simple_play_0".equals(tag)) {
            return new ActivitySimplePlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMSETTING: {
          if ("layout/activity_system_setting_0".equals(tag)) {
            return new ActivitySystemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENAGERS: {
          if ("layout/activity_teenagers_0".equals(tag)) {
            return new ActivityTeenagersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenagers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENAGERSPASSWORD: {
          if ("layout/activity_teenagers_password_0".equals(tag)) {
            return new ActivityTeenagersPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenagers_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENAGERSVERIFICATIONCODE: {
          if ("layout/activity_teenagers_verification_code_0".equals(tag)) {
            return new ActivityTeenagersVerificationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenagers_verification_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICRELATEDCONTENT: {
          if ("layout/activity_topic_related_content_0".equals(tag)) {
            return new ActivityTopicRelatedContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_related_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBGAME: {
          if ("layout/activity_web_game_0".equals(tag)) {
            return new ActivityWebGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELFARE: {
          if ("layout/activity_welfare_0".equals(tag)) {
            return new ActivityWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welfare is invalid. Received: " + tag);
        }
        // First dialog_ case, local 54. The dialog cases use the same two-argument constructor
        // call as the activity cases above.
        case  LAYOUT_DIALOGACCOUNTDELETECONFIRM: {
          if ("layout/dialog_account_delete_confirm_0".equals(tag)) {
            return new DialogAccountDeleteConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_account_delete_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDACCOUNT: {
          if ("layout/dialog_add_account_0".equals(tag)) {
            return new DialogAddAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADVERTCOMMON: {
          if ("layout/dialog_advert_common_0".equals(tag)) {
            return new DialogAdvertCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_advert_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADVERTFIRST: {
          if ("layout/dialog_advert_first_0".equals(tag)) {
            return new DialogAdvertFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_advert_first is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGANTIADDICTION: {
          if ("layout/dialog_anti_addiction_0".equals(tag)) {
            return new DialogAntiAddictionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_anti_addiction is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPOINTMENTNOTICECONFIRM: {
          if ("layout/dialog_appointment_notice_confirm_0".equals(tag)) {
            return new DialogAppointmentNoticeConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_appointment_notice_confirm is invalid. Received: " + tag);
        }
        // dialog_authentication, local 60, is a different layout from activity_authentication at
        // 7. Each case accepts only its own tag string.
        case  LAYOUT_DIALOGAUTHENTICATION: {
          if ("layout/dialog_authentication_0".equals(tag)) {
            return new DialogAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUTHENTICATIONINGAME: {
          if ("layout/dialog_authentication_in_game_0".equals(tag)) {
            return new DialogAuthenticationInGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_authentication_in_game is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUYOWNVERSION: {
          if ("layout/dialog_buy_own_version_0".equals(tag)) {
            return new DialogBuyOwnVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_own_version is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLOUDPHONEGAMESETTINGSMENU: {
          if ("layout/dialog_cloud_phone_game_settings_menu_0".equals(tag)) {
            return new DialogCloudPhoneGameSettingsMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cloud_phone_game_settings_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMPLETEREGISTRATIONSIGNIN: {
          if ("layout/dialog_complete_registration_sign_in_0".equals(tag)) {
            return new DialogCompleteRegistrationSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_complete_registration_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITKEYNAMETIPS: {
          if ("layout/dialog_edit_key_name_tips_0".equals(tag)) {
            return new DialogEditKeyNameTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_key_name_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITWITHOUTEDITING: {
          if ("layout/dialog_exit_without_editing_0".equals(tag)) {
            return new DialogExitWithoutEditingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_without_editing is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFEEDBACKCOMPLETE: {
          if ("layout/dialog_feedback_complete_0".equals(tag)) {
            return new DialogFeedbackCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFEEDBACKLIST: {
          if ("layout/dialog_feedback_list_0".equals(tag)) {
            return new DialogFeedbackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMESTARTEDFEEDBACK: {
          if ("layout/dialog_game_started_feedback_0".equals(tag)) {
            return new DialogGameStartedFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_started_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEWELFAREREWARDACQUISITION: {
          if ("layout/dialog_game_welfare_reward_acquisition_0".equals(tag)) {
            return new DialogGameWelfareRewardAcquisitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_welfare_reward_acquisition is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIDECHOOSEMODE: {
          if ("layout/dialog_guide_choose_mode_0".equals(tag)) {
            return new DialogGuideChooseModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide_choose_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIDEOPERATIONDEMONSTRATION: {
          if ("layout/dialog_guide_operation_demonstration_0".equals(tag)) {
            return new DialogGuideOperationDemonstrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide_operation_demonstration is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIDESUSPENDEDBAR: {
          if ("layout/dialog_guide_suspended_bar_0".equals(tag)) {
            return new DialogGuideSuspendedBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide_suspended_bar is invalid. Received: " + tag);
        }
        // dialog_help_center at 74 shares a base name with the two activity help-center layouts,
        // but the "dialog_" prefix in its tag keeps it in its own case.
        case  LAYOUT_DIALOGHELPCENTER: {
          if ("layout/dialog_help_center_0".equals(tag)) {
            return new DialogHelpCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_help_center is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINTEGRALEXCHANGEFAILURENOTICE: {
          if ("layout/dialog_integral_exchange_failure_notice_0".equals(tag)) {
            return new DialogIntegralExchangeFailureNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_integral_exchange_failure_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINTEGRALEXCHANGENOTICE: {
          if ("layout/dialog_integral_exchange_notice_0".equals(tag)) {
            return new DialogIntegralExchangeNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_integral_exchange_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITATIONSELECTGAMELIST: {
          if ("layout/dialog_invitation_select_game_list_0".equals(tag)) {
            return new DialogInvitationSelectGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invitation_select_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLONGTIMENOOPERATION: {
          if ("layout/dialog_long_time_no_operation_0".equals(tag)) {
            return new DialogLongTimeNoOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_long_time_no_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGEPUSHPERMISSION: {
          if ("layout/dialog_message_push_permission_0".equals(tag)) {
            return new DialogMessagePushPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message_push_permission is invalid. Received: " + tag);
        }
        // Local 80 expects the tag without "_notice". The notice layout at 81 has the longer tag
        // and its own class.
        case  LAYOUT_DIALOGMINORCONSUMPTIONPROTECTION: {
          if ("layout/dialog_minor_consumption_protection_0".equals(tag)) {
            return new DialogMinorConsumptionProtectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_minor_consumption_protection is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMINORCONSUMPTIONPROTECTIONNOTICE: {
          if ("layout/dialog_minor_consumption_protection_notice_0".equals(tag)) {
            return new DialogMinorConsumptionProtectionNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_minor_consumption_protection_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOBILEGAMEDOWNLOADTIPS: {
          if ("layout/dialog_mobile_game_download_tips_0".equals(tag)) {
            return new DialogMobileGameDownloadTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mobile_game_download_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOBILEGAMESERVERSELECT: {
          if ("layout/dialog_mobile_game_server_select_0".equals(tag)) {
            return new DialogMobileGameServerSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mobile_game_server_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNETWORKABNORMAL: {
          if ("layout/dialog_network_abnormal_0".equals(tag)) {
            return new DialogNetworkAbnormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_network_abnormal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNETWORKFLUCTUATION: {
          if ("layout/dialog_network_fluctuation_0".equals(tag)) {
            return new DialogNetworkFluctuationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_network_fluctuation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTSAVEDTIPS: {
          if ("layout/dialog_not_saved_tips_0".equals(tag)) {
            return new DialogNotSavedTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_not_saved_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTSIGNEDTODAY: {
          if ("layout/dialog_not_signed_today_0".equals(tag)) {
            return new DialogNotSignedTodayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_not_signed_today is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOVICEGUIDESTRATEGY: {
          if ("layout/dialog_novice_guide_strategy_0".equals(tag)) {
            return new DialogNoviceGuideStrategyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_novice_guide_strategy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOFFMACHINESETTLEMENT: {
          if ("layout/dialog_off_machine_settlement_0".equals(tag)) {
            return new DialogOffMachineSettlementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_off_machine_settlement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENMEMBER: {
          if ("layout/dialog_open_member_0".equals(tag)) {
            return new DialogOpenMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_member is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENMEMBERFORARCHIVE: {
          if ("layout/dialog_open_member_for_archive_0".equals(tag)) {
            return new DialogOpenMemberForArchiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_member_for_archive is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPERATIONSETTINGSMENU: {
          if ("layout/dialog_operation_settings_menu_0".equals(tag)) {
            return new DialogOperationSettingsMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_operation_settings_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYWEBHORIZONTAL: {
          if ("layout/dialog_pay_web_horizontal_0".equals(tag)) {
            return new DialogPayWebHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_web_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROBLEMSUGGESTIONS: {
          if ("layout/dialog_problem_suggestions_0".equals(tag)) {
            return new DialogProblemSuggestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_problem_suggestions is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUEUECANCEL: {
          if ("layout/dialog_queue_cancel_0".equals(tag)) {
            return new DialogQueueCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_queue_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECHARGE: {
          if ("layout/dialog_recharge_0".equals(tag)) {
            return new DialogRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge is invalid. Received: " + tag);
        }
        // Local 97, the horizontal layout. A root inflated from the vertical layout carries
        // "..._vertical_0" and is rejected here.
        case  LAYOUT_DIALOGRECONNECTTIPSHORIZONTAL: {
          if ("layout/dialog_reconnect_tips_horizontal_0".equals(tag)) {
            return new DialogReconnectTipsHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reconnect_tips_horizontal is invalid. Received: " + tag);
        }
        // Local 98, the vertical counterpart, with its own binding class.
        case  LAYOUT_DIALOGRECONNECTTIPSVERTICAL: {
          if ("layout/dialog_reconnect_tips_vertical_0".equals(tag)) {
            return new DialogReconnectTipsVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reconnect_tips_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMINDERINSUFFICIENTBALANCE: {
          if ("layout/dialog_reminder_insufficient_balance_0".equals(tag)) {
            return new DialogReminderInsufficientBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reminder_insufficient_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPAIRHORIZONTAL: {
          if ("layout/dialog_repair_horizontal_0".equals(tag)) {
            return new DialogRepairHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_repair_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPLYEVALUATION: {
          if ("layout/dialog_reply_evaluation_0".equals(tag)) {
            return new DialogReplyEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reply_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTGAMELIST: {
          if ("layout/dialog_select_game_list_0".equals(tag)) {
            return new DialogSelectGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTGAMELOGINMODE: {
          if ("layout/dialog_select_game_login_mode_0".equals(tag)) {
            return new DialogSelectGameLoginModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_game_login_mode is invalid. Received: " + tag);
        }
        // dialog_sign1, local 104. The tag "layout/dialog_sign1_0" has no underscore between
        // "sign" and "1".
        case  LAYOUT_DIALOGSIGN1: {
          if ("layout/dialog_sign1_0".equals(tag)) {
            return new DialogSign1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign1 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNINNOTIFICATIONAUTHORITY: {
          if ("layout/dialog_sign_in_notification_authority_0".equals(tag)) {
            return new DialogSignInNotificationAuthorityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_in_notification_authority is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNINSUCCEEDED: {
          if ("layout/dialog_sign_in_succeeded_0".equals(tag)) {
            return new DialogSignInSucceededBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_in_succeeded is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNWELFARETRIGGER: {
          if ("layout/dialog_sign_welfare_trigger_0".equals(tag)) {
            return new DialogSignWelfareTriggerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_welfare_trigger is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPECIALPACKAGE: {
          if ("layout/dialog_special_package_0".equals(tag)) {
            return new DialogSpecialPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_special_package is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBMITTEDRESULTNOTICE: {
          if ("layout/dialog_submitted_result_notice_0".equals(tag)) {
            return new DialogSubmittedResultNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_submitted_result_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUCCESSFULWITHDRAWALAPPLICATION: {
          if ("layout/dialog_successful_withdrawal_application_0".equals(tag)) {
            return new DialogSuccessfulWithdrawalApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_successful_withdrawal_application is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUPPLEMENTARYSIGNATURECARD: {
          if ("layout/dialog_supplementary_signature_card_0".equals(tag)) {
            return new DialogSupplementarySignatureCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_supplementary_signature_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSWITCHSERVER: {
          if ("layout/dialog_switch_server_0".equals(tag)) {
            return new DialogSwitchServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_switch_server is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOMORROWREWARDTIPS: {
          if ("layout/dialog_tomorrow_reward_tips_0".equals(tag)) {
            return new DialogTomorrowRewardTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tomorrow_reward_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOCOMPRESS: {
          if ("layout/dialog_video_compress_0".equals(tag)) {
            return new DialogVideoCompressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_compress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWELFAREREWARDACQUISITION: {
          if ("layout/dialog_welfare_reward_acquisition_0".equals(tag)) {
            return new DialogWelfareRewardAcquisitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_welfare_reward_acquisition is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWELFARETRIGGER: {
          if ("layout/dialog_welfare_trigger_0".equals(tag)) {
            return new DialogWelfareTriggerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_welfare_trigger is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWAL: {
          if ("layout/dialog_withdrawal_0".equals(tag)) {
            return new DialogWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdrawal is invalid. Received: " + tag);
        }
        // Last dialog_ case, local 118.
        case  LAYOUT_DIALOGWITHDRAWALSECURITYVERIFICATION: {
          if ("layout/dialog_withdrawal_security_verification_0".equals(tag)) {
            return new DialogWithdrawalSecurityVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdrawal_security_verification is invalid. Received: " + tag);
        }
        // First fragment_ case, local 119.
        case  LAYOUT_FRAGMENTAUTOLOGIN: {
          if ("layout/fragment_auto_login_0".equals(tag)) {
            return new FragmentAutoLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDPHONE: {
          if ("layout/fragment_bind_phone_0".equals(tag)) {
            return new FragmentBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOUDCOMPUTER: {
          if ("layout/fragment_cloud_computer_0".equals(tag)) {
            return new FragmentCloudComputerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_computer is invalid. Received: " + tag);
        }
        // fragment_cloud_game_1 at 122. Its tag "layout/fragment_cloud_game_1_0" carries the
        // name's own "_1" before the "_0".
        case  LAYOUT_FRAGMENTCLOUDGAME1: {
          if ("layout/fragment_cloud_game_1_0".equals(tag)) {
            return new FragmentCloudGame1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_game_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTGAME: {
          if ("layout/fragment_collect_game_0".equals(tag)) {
            return new FragmentCollectGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVER: {
          if ("layout/fragment_discover_0".equals(tag)) {
            return new FragmentDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEARCHIVE: {
          if ("layout/fragment_game_archive_0".equals(tag)) {
            return new FragmentGameArchiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_archive is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEARCHIVECENTER: {
          if ("layout/fragment_game_archive_center_0".equals(tag)) {
            return new FragmentGameArchiveCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_archive_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMECIRCLE: {
          if ("layout/fragment_game_circle_0".equals(tag)) {
            return new FragmentGameCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMECOMMENT: {
          if ("layout/fragment_game_comment_0".equals(tag)) {
            return new FragmentGameCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEDETAIL: {
          if ("layout/fragment_game_detail_0".equals(tag)) {
            return new FragmentGameDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEINTRODUCTION: {
          if ("layout/fragment_game_introduction_0".equals(tag)) {
            return new FragmentGameIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMELEVELING: {
          if ("layout/fragment_game_leveling_0".equals(tag)) {
            return new FragmentGameLevelingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_leveling is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMELIBRARY: {
          if ("layout/fragment_game_library_0".equals(tag)) {
            return new FragmentGameLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEMOD: {
          if ("layout/fragment_game_mod_0".equals(tag)) {
            return new FragmentGameModBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_mod is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMETYPE: {
          if ("layout/fragment_game_type_0".equals(tag)) {
            return new FragmentGameTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEWELFARE: {
          if ("layout/fragment_game_welfare_0".equals(tag)) {
            return new FragmentGameWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHANGUPSETTINGS: {
          if ("layout/fragment_hang_up_settings_0".equals(tag)) {
            return new FragmentHangUpSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hang_up_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHAVEFUN: {
          if ("layout/fragment_have_fun_0".equals(tag)) {
            return new FragmentHaveFunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_have_fun is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHAVEFUNCHILD: {
          if ("layout/fragment_have_fun_child_0".equals(tag)) {
            return new FragmentHaveFunChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_have_fun_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHAVEFUNFULLCHILD: {
          if ("layout/fragment_have_fun_full_child_0".equals(tag)) {
            return new FragmentHaveFunFullChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_have_fun_full_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHAVEFUNMODIFIER: {
          if ("layout/fragment_have_fun_modifier_0".equals(tag)) {
            return new FragmentHaveFunModifierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_have_fun_modifier is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYEDITHANDLE: {
          if ("layout/fragment_key_edit_handle_0".equals(tag)) {
            return new FragmentKeyEditHandleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_key_edit_handle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYEDITKEYBOARD: {
          if ("layout/fragment_key_edit_keyboard_0".equals(tag)) {
            return new FragmentKeyEditKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_key_edit_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYEDITMOUSE: {
          if ("layout/fragment_key_edit_mouse_0".equals(tag)) {
            return new FragmentKeyEditMouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_key_edit_mouse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYEDITROCKER: {
          if ("layout/fragment_key_edit_rocker_0".equals(tag)) {
            return new FragmentKeyEditRockerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_key_edit_rocker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAKEMONEY: {
          if ("layout/fragment_make_money_0".equals(tag)) {
            return new FragmentMakeMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_make_money is invalid. Received: " + tag);
        }
        // fragment_mobileirdc at 147 builds FragmentMobileirdcBindingImpl. The activity root with
        // the same base name cannot pass, because its tag starts "layout/activity_".
        case  LAYOUT_FRAGMENTMOBILEIRDC: {
          if ("layout/fragment_mobileirdc_0".equals(tag)) {
            return new FragmentMobileirdcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mobileirdc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOBILEIRDCBYKAOPU: {
          if ("layout/fragment_mobileirdc_by_kaopu_0".equals(tag)) {
            return new FragmentMobileirdcByKaopuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mobileirdc_by_kaopu is invalid. Received: " + tag);
        }
        // fragment_operation_settings at 149. The cloud-game variant at 150 has a longer tag and
        // its own class.
        case  LAYOUT_FRAGMENTOPERATIONSETTINGS: {
          if ("layout/fragment_operation_settings_0".equals(tag)) {
            return new FragmentOperationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_operation_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPERATIONSETTINGSFORCLOUDGAME: {
          if ("layout/fragment_operation_settings_for_cloud_game_0".equals(tag)) {
            return new FragmentOperationSettingsForCloudGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_operation_settings_for_cloud_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPERATIONTUTORIAL: {
          if ("layout/fragment_operation_tutorial_0".equals(tag)) {
            return new FragmentOperationTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_operation_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONELOGIN: {
          if ("layout/fragment_phone_login_0".equals(tag)) {
            return new FragmentPhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOTEHANGUP: {
          if ("layout/fragment_remote_hang_up_0".equals(tag)) {
            return new FragmentRemoteHangUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote_hang_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCREENSETTINGS: {
          if ("layout/fragment_screen_settings_0".equals(tag)) {
            return new FragmentScreenSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_screen_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHGAME: {
          if ("layout/fragment_search_game_0".equals(tag)) {
            return new FragmentSearchGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_game is invalid. Received: " + tag);
        }
        // fragment_user_center at 156. The tag for the "_1" variant at 157 ends "_1_0" and fails
        // the equals test here.
        case  LAYOUT_FRAGMENTUSERCENTER: {
          if ("layout/fragment_user_center_0".equals(tag)) {
            return new FragmentUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCENTER1: {
          if ("layout/fragment_user_center_1_0".equals(tag)) {
            return new FragmentUserCenter1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_center_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYPHONE: {
          if ("layout/fragment_verify_phone_0".equals(tag)) {
            return new FragmentVerifyPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBGAME: {
          if ("layout/fragment_web_game_0".equals(tag)) {
            return new FragmentWebGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELFAREDAILYREWARD: {
          if ("layout/fragment_welfare_daily_reward_0".equals(tag)) {
            return new FragmentWelfareDailyRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welfare_daily_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELFAREINTEGRALMALL: {
          if ("layout/fragment_welfare_integral_mall_0".equals(tag)) {
            return new FragmentWelfareIntegralMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welfare_integral_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELFAREPUNCHINCALENDAR: {
          if ("layout/fragment_welfare_punch_in_calendar_0".equals(tag)) {
            return new FragmentWelfarePunchInCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welfare_punch_in_calendar is invalid. Received: " + tag);
        }
        // Last fragment_ case, local 163.
        case  LAYOUT_FRAGMENTWELFARETASKCENTER: {
          if ("layout/fragment_welfare_task_center_0".equals(tag)) {
            return new FragmentWelfareTaskCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welfare_task_center is invalid. Received: " + tag);
        }
        // First item_ case, local 164.
        case  LAYOUT_ITEMARCHIVEMOD: {
          if ("layout/item_archive_mod_0".equals(tag)) {
            return new ItemArchiveModBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_archive_mod is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTLIST: {
          if ("layout/item_assistant_list_0".equals(tag)) {
            return new ItemAssistantListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEMODELIST: {
          if ("layout/item_choose_mode_list_0".equals(tag)) {
            return new ItemChooseModeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_mode_list is invalid. Received: " + tag);
        }
        // item_cloud_game_1 at 167. It shares "cloud_game_1" with the fragment at 122, but the
        // "item_" prefix makes the tags differ.
        case  LAYOUT_ITEMCLOUDGAME1: {
          if ("layout/item_cloud_game_1_0".equals(tag)) {
            return new ItemCloudGame1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_game_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLOUDGAME2: {
          if ("layout/item_cloud_game_2_0".equals(tag)) {
            return new ItemCloudGame2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_game_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLOUDGAME3: {
          if ("layout/item_cloud_game_3_0".equals(tag)) {
            return new ItemCloudGame3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_game_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLOUDGAME4: {
          if ("layout/item_cloud_game_4_0".equals(tag)) {
            return new ItemCloudGame4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_game_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLOUDGAME5: {
          if ("layout/item_cloud_game_5_0".equals(tag)) {
            return new ItemCloudGame5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_game_5 is invalid. Received: " + tag);
        }
        // item_cloud_game_7 at 172, the case directly after item_cloud_game_5 at 171.
        case  LAYOUT_ITEMCLOUDGAME7: {
          if ("layout/item_cloud_game_7_0".equals(tag)) {
            return new ItemCloudGame7BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_game_7 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGGAMEAREA: {
          if ("layout/item_dialog_game_area_0".equals(tag)) {
            return new ItemDialogGameAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_game_area is invalid. Received: " + tag);
        }
        // item_discovery at 174 expects "layout/item_discovery_0". The archive variant's tag
        // continues "_archive_0" and so never matches here.
        case  LAYOUT_ITEMDISCOVERY: {
          if ("layout/item_discovery_0".equals(tag)) {
            return new ItemDiscoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discovery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOVERYARCHIVE: {
          if ("layout/item_discovery_archive_0".equals(tag)) {
            return new ItemDiscoveryArchiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discovery_archive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDLCLIST: {
          if ("layout/item_dlc_list_0".equals(tag)) {
            return new ItemDlcListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dlc_list is invalid. Received: " + tag);
        }
        // The "for_cloud_game" variant, local 177. Its binding class is separate from the plain
        // list's class in the next case.
        case  LAYOUT_ITEMEQUIPMENTOPERATIONMODEFORCLOUDGAMELIST: {
          if ("layout/item_equipment_operation_mode_for_cloud_game_list_0".equals(tag)) {
            return new ItemEquipmentOperationModeForCloudGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_equipment_operation_mode_for_cloud_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEQUIPMENTOPERATIONMODELIST: {
          if ("layout/item_equipment_operation_mode_list_0".equals(tag)) {
            return new ItemEquipmentOperationModeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_equipment_operation_mode_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKLIST: {
          if ("layout/item_feedback_list_0".equals(tag)) {
            return new ItemFeedbackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGALLERYLIST: {
          if ("layout/item_gallery_list_0".equals(tag)) {
            return new ItemGalleryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGALLERYOTHERLIST: {
          if ("layout/item_gallery_other_list_0".equals(tag)) {
            return new ItemGalleryOtherListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery_other_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEDETAILARCHIVEMOD: {
          if ("layout/item_game_detail_archive_mod_0".equals(tag)) {
            return new ItemGameDetailArchiveModBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_detail_archive_mod is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEDETAILWELFAREREWARDLIST: {
          if ("layout/item_game_detail_welfare_reward_list_0".equals(tag)) {
            return new ItemGameDetailWelfareRewardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_detail_welfare_reward_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMELOGINMODELIST: {
          if ("layout/item_game_login_mode_list_0".equals(tag)) {
            return new ItemGameLoginModeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_login_mode_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEMOD: {
          if ("layout/item_game_mod_0".equals(tag)) {
            return new ItemGameModBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_mod is invalid. Received: " + tag);
        }
        // Local 186, the cloud-game variant of the game operation mode list. The plain variant
        // follows at 187.
        case  LAYOUT_ITEMGAMEOPERATIONMODEFORCLOUDGAMELIST: {
          if ("layout/item_game_operation_mode_for_cloud_game_list_0".equals(tag)) {
            return new ItemGameOperationModeForCloudGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_operation_mode_for_cloud_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEOPERATIONMODELIST: {
          if ("layout/item_game_operation_mode_list_0".equals(tag)) {
            return new ItemGameOperationModeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_operation_mode_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEWELFAREREWARDLIST: {
          if ("layout/item_game_welfare_reward_list_0".equals(tag)) {
            return new ItemGameWelfareRewardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_welfare_reward_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHAVEFUNCONTROLTAB: {
          if ("layout/item_have_fun_control_tab_0".equals(tag)) {
            return new ItemHaveFunControlTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_have_fun_control_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHAVEFUNMODIFIER: {
          if ("layout/item_have_fun_modifier_0".equals(tag)) {
            return new ItemHaveFunModifierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_have_fun_modifier is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHELPCENTERMENULIST: {
          if ("layout/item_help_center_menu_list_0".equals(tag)) {
            return new ItemHelpCenterMenuListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help_center_menu_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKEYTABLIST: {
          if ("layout/item_key_tab_list_0".equals(tag)) {
            return new ItemKeyTabListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_key_tab_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPENMEMBERMEALLIST: {
          if ("layout/item_open_member_meal_list_0".equals(tag)) {
            return new ItemOpenMemberMealListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_open_member_meal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPENMEMBERTYPELIST: {
          if ("layout/item_open_member_type_list_0".equals(tag)) {
            return new ItemOpenMemberTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_open_member_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOTHERKEYTABLIST: {
          if ("layout/item_other_key_tab_list_0".equals(tag)) {
            return new ItemOtherKeyTabListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_other_key_tab_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUNCHINCALENDARLIST: {
          if ("layout/item_punch_in_calendar_list_0".equals(tag)) {
            return new ItemPunchInCalendarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_punch_in_calendar_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURCHASEDGAME: {
          if ("layout/item_purchased_game_0".equals(tag)) {
            return new ItemPurchasedGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchased_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONIMAGELIST: {
          if ("layout/item_question_image_list_0".equals(tag)) {
            return new ItemQuestionImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONTYPELIST: {
          if ("layout/item_question_type_list_0".equals(tag)) {
            return new ItemQuestionTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGETYPELIST: {
          if ("layout/item_recharge_type_list_0".equals(tag)) {
            return new ItemRechargeTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPLYEVALUATIONLIST: {
          if ("layout/item_reply_evaluation_list_0".equals(tag)) {
            return new ItemReplyEvaluationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reply_evaluation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESOLUTIONSETTINGLIST: {
          if ("layout/item_resolution_setting_list_0".equals(tag)) {
            return new ItemResolutionSettingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_resolution_setting_list is invalid. Received: " + tag);
        }
        // The VIP variant at 203 precedes the plain screen-setting list at 204, and each case
        // accepts only its own tag.
        case  LAYOUT_ITEMSCREENSETTINGFORVIPLIST: {
          if ("layout/item_screen_setting_for_vip_list_0".equals(tag)) {
            return new ItemScreenSettingForVipListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_screen_setting_for_vip_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCREENSETTINGLIST: {
          if ("layout/item_screen_setting_list_0".equals(tag)) {
            return new ItemScreenSettingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_screen_setting_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTFILELIST: {
          if ("layout/item_select_file_list_0".equals(tag)) {
            return new ItemSelectFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_file_list is invalid. Received: " + tag);
        }
        // Local 206. The tag "layout/item_select_setmeal_pay_center_0" is compared in full, so the
        // following "item_selected_..." layout never matches it.
        case  LAYOUT_ITEMSELECTSETMEALPAYCENTER: {
          if ("layout/item_select_setmeal_pay_center_0".equals(tag)) {
            return new ItemSelectSetmealPayCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_setmeal_pay_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTEDCOLLECTIONGAMELIST: {
          if ("layout/item_selected_collection_game_list_0".equals(tag)) {
            return new ItemSelectedCollectionGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_collection_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTEDPARTITIONLIST: {
          if ("layout/item_selected_partition_list_0".equals(tag)) {
            return new ItemSelectedPartitionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_partition_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGMENULIST: {
          if ("layout/item_setting_menu_list_0".equals(tag)) {
            return new ItemSettingMenuListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_menu_list is invalid. Received: " + tag);
        }
        // Local 210 accepts only the "_first_0" tag; the "_second" layout at 211 has its own case
        // and class.
        case  LAYOUT_ITEMSIGNINSUCCEEDEDREWARDLISTFIRST: {
          if ("layout/item_sign_in_succeeded_reward_list_first_0".equals(tag)) {
            return new ItemSignInSucceededRewardListFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_in_succeeded_reward_list_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNINSUCCEEDEDREWARDLISTSECOND: {
          if ("layout/item_sign_in_succeeded_reward_list_second_0".equals(tag)) {
            return new ItemSignInSucceededRewardListSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_in_succeeded_reward_list_second is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTANDBYTIMELIST: {
          if ("layout/item_standby_time_list_0".equals(tag)) {
            return new ItemStandbyTimeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_standby_time_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWITCHSERVERLIST: {
          if ("layout/item_switch_server_list_0".equals(tag)) {
            return new ItemSwitchServerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_switch_server_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKCENTER: {
          if ("layout/item_task_center_0".equals(tag)) {
            return new ItemTaskCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOMORROWREWARDLIST: {
          if ("layout/item_tomorrow_reward_list_0".equals(tag)) {
            return new ItemTomorrowRewardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tomorrow_reward_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPRANKINGGAMELIST: {
          if ("layout/item_top_ranking_game_list_0".equals(tag)) {
            return new ItemTopRankingGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_ranking_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICCOLLECTIONLIST: {
          if ("layout/item_topic_collection_list_0".equals(tag)) {
            return new ItemTopicCollectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_collection_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICOFCONVERSATION: {
          if ("layout/item_topic_of_conversation_0".equals(tag)) {
            return new ItemTopicOfConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_of_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICRELATEDCONTENTFILTER: {
          if ("layout/item_topic_related_content_filter_0".equals(tag)) {
            return new ItemTopicRelatedContentFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_related_content_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSEREVALUATION: {
          if ("layout/item_user_evaluation_0".equals(tag)) {
            return new ItemUserEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERGAMEACCOUNT: {
          if ("layout/item_user_game_account_0".equals(tag)) {
            return new ItemUserGameAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_game_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERMENULIST: {
          if ("layout/item_user_menu_list_0".equals(tag)) {
            return new ItemUserMenuListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_menu_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFAREINTEGRALREWARDLIST: {
          if ("layout/item_welfare_integral_reward_list_0".equals(tag)) {
            return new ItemWelfareIntegralRewardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfare_integral_reward_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFARELIST: {
          if ("layout/item_welfare_list_0".equals(tag)) {
            return new ItemWelfareListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfare_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFAREREWARDLIST: {
          if ("layout/item_welfare_reward_list_0".equals(tag)) {
            return new ItemWelfareRewardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfare_reward_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWHEELITEMLIST: {
          if ("layout/item_wheel_item_list_0".equals(tag)) {
            return new ItemWheelItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wheel_item_list is invalid. Received: " + tag);
        }
        // Last item_ case, local 227.
        case  LAYOUT_ITEMWITHDRAWALAMOUNTLIST: {
          if ("layout/item_withdrawal_amount_list_0".equals(tag)) {
            return new ItemWithdrawalAmountListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdrawal_amount_list is invalid. Received: " + tag);
        }
        // First of the layout_* cases, local 228. The resource name itself begins "layout_", so
        // the tag reads "layout/layout_fc_game_drawer_start_0".
        case  LAYOUT_LAYOUTFCGAMEDRAWERSTART: {
          if ("layout/layout_fc_game_drawer_start_0".equals(tag)) {
            return new LayoutFcGameDrawerStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fc_game_drawer_start is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMGAME: {
          if ("layout/layout_item_game_0".equals(tag)) {
            return new LayoutItemGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_game is invalid. Received: " + tag);
        }
        // layout_start_game_schedule, local 230. Its binding class takes an array of root views,
        // so this single-view path cannot pass view directly.
        case  LAYOUT_LAYOUTSTARTGAMESCHEDULE: {
          if ("layout/layout_start_game_schedule_0".equals(tag)) {
            // new View[]{view} adapts the single root to that constructor as an array of length 1.
            // The View[] overload below reaches the same class with the caller's full array.
            return new LayoutStartGameScheduleBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_start_game_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEENAGERSEMPTY: {
          if ("layout/layout_teenagers_empty_0".equals(tag)) {
            return new LayoutTeenagersEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_teenagers_empty is invalid. Received: " + tag);
        }
        // First of the three play_advert_* cases, locals 232 to 234.
        case  LAYOUT_PLAYADVERTDIALOGLAYOUT: {
          if ("layout/play_advert_dialog_layout_0".equals(tag)) {
            return new PlayAdvertDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_advert_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYADVERTREWARDDIALOGLAYOUT: {
          if ("layout/play_advert_reward_dialog_layout_0".equals(tag)) {
            return new PlayAdvertRewardDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_advert_reward_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYADVERTSUCCESSDIALOGLAYOUT: {
          if ("layout/play_advert_success_dialog_layout_0".equals(tag)) {
            return new PlayAdvertSuccessDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_advert_success_dialog_layout is invalid. Received: " + tag);
        }
        // First of the four view_* cases, local 235. The "30" in the name appears unchanged in the
        // tag.
        case  LAYOUT_VIEWCONNECTEDFORMORETHAN30MINUTES: {
          if ("layout/view_connected_for_more_than_30_minutes_0".equals(tag)) {
            return new ViewConnectedForMoreThan30MinutesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_connected_for_more_than_30_minutes is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWKEYEDITING: {
          if ("layout/view_key_editing_0".equals(tag)) {
            return new ViewKeyEditingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_key_editing is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREMAININGGAMEDURATION: {
          if ("layout/view_remaining_game_duration_0".equals(tag)) {
            return new ViewRemainingGameDurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_remaining_game_duration is invalid. Received: " + tag);
        }
        // Last case, local 238, the highest number in INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_VIEWTOPRANKINGCONTENT: {
          if ("layout/view_top_ranking_content_0".equals(tag)) {
            return new ViewTopRankingContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_top_ranking_content is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id has no local number here. null tells the caller that this mapper
    // cannot bind the layout, unlike the exceptions above, which mean the layout is known but the
    // view does not fit it.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. Both a null tag and an unknown tag
   * return 0, the value Android uses for "no resource". Example: "layout/fragment_home_0" gives
   * R.layout.fragment_home, while "layout/fragment_home_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // null is answered before the map is touched, so a null tag never causes InnerLayoutIdLookup
    // to be loaded.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer. Its
    // 238-entry map is therefore built on the first getLayoutId call, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // get returns null for an unknown tag, and unboxing null would throw NullPointerException; the
    // conditional maps that case to 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name, for example 55 into "vm" and 0 into "_all". Ids
   * outside 0 to 61 return null, since SparseArray.get gives null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read here initializes InnerBrLookup, so the names table costs nothing until an id
    // is first converted.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Binds a layout whose binding class is built from several root views. Only
   * layout_start_game_schedule is handled; any other id, whether filed in
   * INTERNAL_LAYOUT_ID_LOOKUP or not, returns null from this overload. The tag is read from
   * views[0] alone, and the remaining views are passed to the constructor without being checked
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps the views[0] access below
    // in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same narrowing as the single-view overload: a result of 0 means the layout id is not one of
    // this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag identifies the layout. A null there raises the same
      // RuntimeException as the single-view path.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only one case exists. A known layout such as activity_main (local 33) falls out of the
      // switch and reaches the final return null.
      switch(localizedLayoutId) {
        // Local 230. It expects the same tag string as the single-view path and passes the
        // caller's whole array to the constructor.
        case  LAYOUT_LAYOUTSTARTGAMESCHEDULE: {
          if ("layout/layout_start_game_schedule_0".equals(tag)) {
            return new LayoutStartGameScheduleBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_start_game_schedule is invalid. Received: " + tag);
        }
      }
    }
    // Returned both for layout ids unknown to this mapper and for known ids that have no
    // multi-root case.
    return null;
  }

  /**
   * Holds the names of binding variable ids. As a static nested class it is initialized only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 62 fits ids 0 through 61 exactly, so the array never grows while the block below
     * fills it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(62);

    static {
      // The names follow case-sensitive ASCII order. "_all" comes first because '_' (0x5F) sorts
      // below every lowercase letter, and "app_vm" follows at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "app_vm");
      sKeys.put(2, "assistantGameBean");
      sKeys.put(3, "chooseModelBean");
      sKeys.put(4, "click");
      sKeys.put(5, "cloudGameMultiple2Data");
      sKeys.put(6, "cloudGameMultiple3Data");
      sKeys.put(7, "cloudGameMultiple4Data");
      sKeys.put(8, "cloudGameMultiple5Data");
      sKeys.put(9, "collect_view_model");
      // dLCBean (10) precedes discover_vm (11) because the names are compared by character code:
      // 'L' (0x4C) is lower than 'i' (0x69).
      sKeys.put(10, "dLCBean");
      sKeys.put(11, "discover_vm");
      sKeys.put(12, "equipmentOperationModeBean");
      sKeys.put(13, "evaluateImageBean");
      sKeys.put(14, "gameEvaluateBean");
      sKeys.put(15, "gameFeedBackBean");
      sKeys.put(16, "gameFileModeBean");
      sKeys.put(17, "gameOperationModeBean");
      sKeys.put(18, "helpMenuBean");
      sKeys.put(19, "isKaoPuCloud");
      sKeys.put(20, "jVkeyBean");
      sKeys.put(21, "keyTabBean");
      sKeys.put(22, "loginModeBean");
      sKeys.put(23, "m");
      sKeys.put(24, "mobileGameDownloadInfo");
      // mobileGameDownloadTipsDialogClickProxy (25) precedes mobileIrdcFragmentClickProxy (26)
      // because 'G' sorts before 'I'. mobileirdcViewModel follows at 27 because lowercase 'i'
      // sorts after uppercase 'I'.
      sKeys.put(25, "mobileGameDownloadTipsDialogClickProxy");
      sKeys.put(26, "mobileIrdcFragmentClickProxy");
      sKeys.put(27, "mobileirdcViewModel");
      // The three onClick names at 28 to 30 are ordered by the letter after "onClick": 'E', then
      // 'L', then 'V'.
      sKeys.put(28, "onClickEventListener");
      sKeys.put(29, "onClickListener");
      sKeys.put(30, "onClickViewEventListener");
      sKeys.put(31, "paySetMealBean");
      sKeys.put(32, "play_content_recommend");
      sKeys.put(33, "productData");
      sKeys.put(34, "punchInCalendarConfigBean");
      sKeys.put(35, "questionImageBean");
      sKeys.put(36, "questionTypesBean");
      sKeys.put(37, "rechargeTypesBean");
      sKeys.put(38, "resolutionBean");
      sKeys.put(39, "screenSettingBean");
      sKeys.put(40, "screenSettingForVipBean");
      sKeys.put(41, "serverListBean");
      sKeys.put(42, "settingMenuBean");
      sKeys.put(43, "showBackgroundView");
      sKeys.put(44, "signRewardBean");
      sKeys.put(45, "spareadGame");
      sKeys.put(46, "spareadRecord");
      sKeys.put(47, "title_context");
      sKeys.put(48, "toolbarData");
      // topRankingGameBean (49) precedes topicCollectionListBean (50) because uppercase 'R' sorts
      // before lowercase 'i'.
      sKeys.put(49, "topRankingGameBean");
      sKeys.put(50, "topicCollectionListBean");
      sKeys.put(51, "topicContentFilterData");
      sKeys.put(52, "topicOfConversationBean");
      sKeys.put(53, "useDetailData");
      sKeys.put(54, "userCenterMenuBean");
      sKeys.put(55, "vm");
      sKeys.put(56, "volumeState");
      sKeys.put(57, "weChatUserInfoBean");
      sKeys.put(58, "welfareMenuBean");
      sKeys.put(59, "welfareRewordBean");
      sKeys.put(60, "welfareTaskCenterBean");
      // Last id, 61. convertBrIdToString returns null for 62 and above.
      sKeys.put(61, "withdrawalAmountBean");
    }
  }

  /**
   * Maps tag strings to R.layout ids. Its keys are exactly the strings getDataBinder compares root
   * tags against, so a tag accepted there also resolves here. Initialization waits until
   * getLayoutId first touches sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 238 up to a 256-slot table; at the default load factor of
     * 0.75 that holds 192 entries. Filling all 238 entries therefore resizes the table once, to
     * 512 slots.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(238);

    static {
      // Each key is "layout/" + resource name + "_0", and each value is an R.layout id.
      // INTERNAL_LAYOUT_ID_LOOKUP turns that same id into a local number, so the result of
      // getLayoutId, passed to getDataBinder, reaches the matching case.
      sKeys.put("layout/activity_about_app_0", R.layout.activity_about_app);
      sKeys.put("layout/activity_account_change_newphone_0", R.layout.activity_account_change_newphone);
      sKeys.put("layout/activity_account_change_phone_0", R.layout.activity_account_change_phone);
      sKeys.put("layout/activity_account_manage_0", R.layout.activity_account_manage);
      sKeys.put("layout/activity_archive_mod_0", R.layout.activity_archive_mod);
      sKeys.put("layout/activity_assistant_management_0", R.layout.activity_assistant_management);
      sKeys.put("layout/activity_authentication_0", R.layout.activity_authentication);
      sKeys.put("layout/activity_authentication_info_0", R.layout.activity_authentication_info);
      sKeys.put("layout/activity_authentication_phone_0", R.layout.activity_authentication_phone);
      sKeys.put("layout/activity_basic_features_game_detail_0", R.layout.activity_basic_features_game_detail);
      sKeys.put("layout/activity_basic_features_main_0", R.layout.activity_basic_features_main);
      sKeys.put("layout/activity_cancel_account_submit_0", R.layout.activity_cancel_account_submit);
      sKeys.put("layout/activity_cancel_account_submitted_0", R.layout.activity_cancel_account_submitted);
      sKeys.put("layout/activity_card_package_0", R.layout.activity_card_package);
      sKeys.put("layout/activity_change_teenagers_password_0", R.layout.activity_change_teenagers_password);
      sKeys.put("layout/activity_circle_video_play_0", R.layout.activity_circle_video_play);
      sKeys.put("layout/activity_collect_0", R.layout.activity_collect);
      sKeys.put("layout/activity_collect_new_0", R.layout.activity_collect_new);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_develop_0", R.layout.activity_develop);
      sKeys.put("layout/activity_discover_child_0", R.layout.activity_discover_child);
      sKeys.put("layout/activity_edit_account_number_0", R.layout.activity_edit_account_number);
      sKeys.put("layout/activity_game_account_0", R.layout.activity_game_account);
      sKeys.put("layout/activity_game_detail_0", R.layout.activity_game_detail);
      sKeys.put("layout/activity_game_evaluate_0", R.layout.activity_game_evaluate);
      sKeys.put("layout/activity_game_more_type_0", R.layout.activity_game_more_type);
      sKeys.put("layout/activity_game_search_0", R.layout.activity_game_search);
      sKeys.put("layout/activity_game_type_0", R.layout.activity_game_type);
      sKeys.put("layout/activity_help_center_0", R.layout.activity_help_center);
      // The key ends "_1_0": the resource's own "_1" followed by the "_0" suffix. It resolves to
      // R.layout.activity_help_center_1.
      sKeys.put("layout/activity_help_center_1_0", R.layout.activity_help_center_1);
      sKeys.put("layout/activity_information_details_0", R.layout.activity_information_details);
      sKeys.put("layout/activity_invitation_0", R.layout.activity_invitation);
      // "layout/activity_main_0" resolves to R.layout.activity_main, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to local 33. That completes the round trip from tag to
      // binding class.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_newnotify_0", R.layout.activity_message_newnotify);
      sKeys.put("layout/activity_mobileirdc_0", R.layout.activity_mobileirdc);
      sKeys.put("layout/activity_mobileirdc_by_kaopu_0", R.layout.activity_mobileirdc_by_kaopu);
      sKeys.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
      sKeys.put("layout/activity_personal_information_0", R.layout.activity_personal_information);
      sKeys.put("layout/activity_personalized_content_recommendation_0", R.layout.activity_personalized_content_recommendation);
      sKeys.put("layout/activity_publish_comment_0", R.layout.activity_publish_comment);
      sKeys.put("layout/activity_publish_invitation_0", R.layout.activity_publish_invitation);
      sKeys.put("layout/activity_push_0", R.layout.activity_push);
      sKeys.put("layout/activity_redemption_code_0", R.layout.activity_redemption_code);
      sKeys.put("layout/activity_simple_play_0", R.layout.activity_simple_play);
      sKeys.put("layout/activity_system_setting_0", R.layout.activity_system_setting);
      sKeys.put("layout/activity_teenagers_0", R.layout.activity_teenagers);
      sKeys.put("layout/activity_teenagers_password_0", R.layout.activity_teenagers_password);
      sKeys.put("layout/activity_teenagers_verification_code_0", R.layout.activity_teenagers_verification_code);
      sKeys.put("layout/activity_topic_related_content_0", R.layout.activity_topic_related_content);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_web_game_0", R.layout.activity_web_game);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/activity_welfare_0", R.layout.activity_welfare);
      // First dialog_ key. The keys follow the same order as the constants, but HashMap lookups do
      // not depend on insertion order.
      sKeys.put("layout/dialog_account_delete_confirm_0", R.layout.dialog_account_delete_confirm);
      sKeys.put("layout/dialog_add_account_0", R.layout.dialog_add_account);
      sKeys.put("layout/dialog_advert_common_0", R.layout.dialog_advert_common);
      sKeys.put("layout/dialog_advert_first_0", R.layout.dialog_advert_first);
      sKeys.put("layout/dialog_anti_addiction_0", R.layout.dialog_anti_addiction);
      sKeys.put("layout/dialog_appointment_notice_confirm_0", R.layout.dialog_appointment_notice_confirm);
      sKeys.put("layout/dialog_authentication_0", R.layout.dialog_authentication);
      sKeys.put("layout/dialog_authentication_in_game_0", R.layout.dialog_authentication_in_game);
      sKeys.put("layout/dialog_buy_own_version_0", R.layout.dialog_buy_own_version);
      sKeys.put("layout/dialog_cloud_phone_game_settings_menu_0", R.layout.dialog_cloud_phone_game_settings_menu);
      sKeys.put("layout/dialog_complete_registration_sign_in_0", R.layout.dialog_complete_registration_sign_in);
      sKeys.put("layout/dialog_edit_key_name_tips_0", R.layout.dialog_edit_key_name_tips);
      sKeys.put("layout/dialog_exit_without_editing_0", R.layout.dialog_exit_without_editing);
      sKeys.put("layout/dialog_feedback_complete_0", R.layout.dialog_feedback_complete);
      sKeys.put("layout/dialog_feedback_list_0", R.layout.dialog_feedback_list);
      sKeys.put("layout/dialog_game_started_feedback_0", R.layout.dialog_game_started_feedback);
      sKeys.put("layout/dialog_game_welfare_reward_acquisition_0", R.layout.dialog_game_welfare_reward_acquisition);
      sKeys.put("layout/dialog_guide_choose_mode_0", R.layout.dialog_guide_choose_mode);
      sKeys.put("layout/dialog_guide_operation_demonstration_0", R.layout.dialog_guide_operation_demonstration);
      sKeys.put("layout/dialog_guide_suspended_bar_0", R.layout.dialog_guide_suspended_bar);
      sKeys.put("layout/dialog_help_center_0", R.layout.dialog_help_center);
      sKeys.put("layout/dialog_integral_exchange_failure_notice_0", R.layout.dialog_integral_exchange_failure_notice);
      sKeys.put("layout/dialog_integral_exchange_notice_0", R.layout.dialog_integral_exchange_notice);
      sKeys.put("layout/dialog_invitation_select_game_list_0", R.layout.dialog_invitation_select_game_list);
      sKeys.put("layout/dialog_long_time_no_operation_0", R.layout.dialog_long_time_no_operation);
      sKeys.put("layout/dialog_message_push_permission_0", R.layout.dialog_message_push_permission);
      sKeys.put("layout/dialog_minor_consumption_protection_0", R.layout.dialog_minor_consumption_protection);
      sKeys.put("layout/dialog_minor_consumption_protection_notice_0", R.layout.dialog_minor_consumption_protection_notice);
      sKeys.put("layout/dialog_mobile_game_download_tips_0", R.layout.dialog_mobile_game_download_tips);
      sKeys.put("layout/dialog_mobile_game_server_select_0", R.layout.dialog_mobile_game_server_select);
      sKeys.put("layout/dialog_network_abnormal_0", R.layout.dialog_network_abnormal);
      sKeys.put("layout/dialog_network_fluctuation_0", R.layout.dialog_network_fluctuation);
      sKeys.put("layout/dialog_not_saved_tips_0", R.layout.dialog_not_saved_tips);
      sKeys.put("layout/dialog_not_signed_today_0", R.layout.dialog_not_signed_today);
      sKeys.put("layout/dialog_novice_guide_strategy_0", R.layout.dialog_novice_guide_strategy);
      sKeys.put("layout/dialog_off_machine_settlement_0", R.layout.dialog_off_machine_settlement);
      sKeys.put("layout/dialog_open_member_0", R.layout.dialog_open_member);
      sKeys.put("layout/dialog_open_member_for_archive_0", R.layout.dialog_open_member_for_archive);
      sKeys.put("layout/dialog_operation_settings_menu_0", R.layout.dialog_operation_settings_menu);
      sKeys.put("layout/dialog_pay_web_horizontal_0", R.layout.dialog_pay_web_horizontal);
      sKeys.put("layout/dialog_problem_suggestions_0", R.layout.dialog_problem_suggestions);
      sKeys.put("layout/dialog_queue_cancel_0", R.layout.dialog_queue_cancel);
      sKeys.put("layout/dialog_recharge_0", R.layout.dialog_recharge);
      sKeys.put("layout/dialog_reconnect_tips_horizontal_0", R.layout.dialog_reconnect_tips_horizontal);
      sKeys.put("layout/dialog_reconnect_tips_vertical_0", R.layout.dialog_reconnect_tips_vertical);
      sKeys.put("layout/dialog_reminder_insufficient_balance_0", R.layout.dialog_reminder_insufficient_balance);
      sKeys.put("layout/dialog_repair_horizontal_0", R.layout.dialog_repair_horizontal);
      sKeys.put("layout/dialog_reply_evaluation_0", R.layout.dialog_reply_evaluation);
      sKeys.put("layout/dialog_select_game_list_0", R.layout.dialog_select_game_list);
      sKeys.put("layout/dialog_select_game_login_mode_0", R.layout.dialog_select_game_login_mode);
      // The key "layout/dialog_sign1_0" has no underscore before the 1, matching the string in the
      // dialog_sign1 case.
      sKeys.put("layout/dialog_sign1_0", R.layout.dialog_sign1);
      sKeys.put("layout/dialog_sign_in_notification_authority_0", R.layout.dialog_sign_in_notification_authority);
      sKeys.put("layout/dialog_sign_in_succeeded_0", R.layout.dialog_sign_in_succeeded);
      sKeys.put("layout/dialog_sign_welfare_trigger_0", R.layout.dialog_sign_welfare_trigger);
      sKeys.put("layout/dialog_special_package_0", R.layout.dialog_special_package);
      sKeys.put("layout/dialog_submitted_result_notice_0", R.layout.dialog_submitted_result_notice);
      sKeys.put("layout/dialog_successful_withdrawal_application_0", R.layout.dialog_successful_withdrawal_application);
      sKeys.put("layout/dialog_supplementary_signature_card_0", R.layout.dialog_supplementary_signature_card);
      sKeys.put("layout/dialog_switch_server_0", R.layout.dialog_switch_server);
      sKeys.put("layout/dialog_tomorrow_reward_tips_0", R.layout.dialog_tomorrow_reward_tips);
      sKeys.put("layout/dialog_video_compress_0", R.layout.dialog_video_compress);
      sKeys.put("layout/dialog_welfare_reward_acquisition_0", R.layout.dialog_welfare_reward_acquisition);
      sKeys.put("layout/dialog_welfare_trigger_0", R.layout.dialog_welfare_trigger);
      sKeys.put("layout/dialog_withdrawal_0", R.layout.dialog_withdrawal);
      sKeys.put("layout/dialog_withdrawal_security_verification_0", R.layout.dialog_withdrawal_security_verification);
      // First fragment_ key.
      sKeys.put("layout/fragment_auto_login_0", R.layout.fragment_auto_login);
      sKeys.put("layout/fragment_bind_phone_0", R.layout.fragment_bind_phone);
      sKeys.put("layout/fragment_cloud_computer_0", R.layout.fragment_cloud_computer);
      sKeys.put("layout/fragment_cloud_game_1_0", R.layout.fragment_cloud_game_1);
      sKeys.put("layout/fragment_collect_game_0", R.layout.fragment_collect_game);
      sKeys.put("layout/fragment_discover_0", R.layout.fragment_discover);
      sKeys.put("layout/fragment_game_archive_0", R.layout.fragment_game_archive);
      sKeys.put("layout/fragment_game_archive_center_0", R.layout.fragment_game_archive_center);
      sKeys.put("layout/fragment_game_circle_0", R.layout.fragment_game_circle);
      sKeys.put("layout/fragment_game_comment_0", R.layout.fragment_game_comment);
      sKeys.put("layout/fragment_game_detail_0", R.layout.fragment_game_detail);
      sKeys.put("layout/fragment_game_introduction_0", R.layout.fragment_game_introduction);
      sKeys.put("layout/fragment_game_leveling_0", R.layout.fragment_game_leveling);
      sKeys.put("layout/fragment_game_library_0", R.layout.fragment_game_library);
      sKeys.put("layout/fragment_game_mod_0", R.layout.fragment_game_mod);
      sKeys.put("layout/fragment_game_type_0", R.layout.fragment_game_type);
      sKeys.put("layout/fragment_game_welfare_0", R.layout.fragment_game_welfare);
      sKeys.put("layout/fragment_hang_up_settings_0", R.layout.fragment_hang_up_settings);
      sKeys.put("layout/fragment_have_fun_0", R.layout.fragment_have_fun);
      sKeys.put("layout/fragment_have_fun_child_0", R.layout.fragment_have_fun_child);
      sKeys.put("layout/fragment_have_fun_full_child_0", R.layout.fragment_have_fun_full_child);
      sKeys.put("layout/fragment_have_fun_modifier_0", R.layout.fragment_have_fun_modifier);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_key_edit_handle_0", R.layout.fragment_key_edit_handle);
      sKeys.put("layout/fragment_key_edit_keyboard_0", R.layout.fragment_key_edit_keyboard);
      sKeys.put("layout/fragment_key_edit_mouse_0", R.layout.fragment_key_edit_mouse);
      sKeys.put("layout/fragment_key_edit_rocker_0", R.layout.fragment_key_edit_rocker);
      sKeys.put("layout/fragment_make_money_0", R.layout.fragment_make_money);
      sKeys.put("layout/fragment_mobileirdc_0", R.layout.fragment_mobileirdc);
      sKeys.put("layout/fragment_mobileirdc_by_kaopu_0", R.layout.fragment_mobileirdc_by_kaopu);
      sKeys.put("layout/fragment_operation_settings_0", R.layout.fragment_operation_settings);
      sKeys.put("layout/fragment_operation_settings_for_cloud_game_0", R.layout.fragment_operation_settings_for_cloud_game);
      sKeys.put("layout/fragment_operation_tutorial_0", R.layout.fragment_operation_tutorial);
      sKeys.put("layout/fragment_phone_login_0", R.layout.fragment_phone_login);
      sKeys.put("layout/fragment_remote_hang_up_0", R.layout.fragment_remote_hang_up);
      sKeys.put("layout/fragment_screen_settings_0", R.layout.fragment_screen_settings);
      sKeys.put("layout/fragment_search_game_0", R.layout.fragment_search_game);
      sKeys.put("layout/fragment_user_center_0", R.layout.fragment_user_center);
      sKeys.put("layout/fragment_user_center_1_0", R.layout.fragment_user_center_1);
      sKeys.put("layout/fragment_verify_phone_0", R.layout.fragment_verify_phone);
      sKeys.put("layout/fragment_web_game_0", R.layout.fragment_web_game);
      sKeys.put("layout/fragment_welfare_daily_reward_0", R.layout.fragment_welfare_daily_reward);
      sKeys.put("layout/fragment_welfare_integral_mall_0", R.layout.fragment_welfare_integral_mall);
      sKeys.put("layout/fragment_welfare_punch_in_calendar_0", R.layout.fragment_welfare_punch_in_calendar);
      sKeys.put("layout/fragment_welfare_task_center_0", R.layout.fragment_welfare_task_center);
      // First item_ key.
      sKeys.put("layout/item_archive_mod_0", R.layout.item_archive_mod);
      sKeys.put("layout/item_assistant_list_0", R.layout.item_assistant_list);
      sKeys.put("layout/item_choose_mode_list_0", R.layout.item_choose_mode_list);
      sKeys.put("layout/item_cloud_game_1_0", R.layout.item_cloud_game_1);
      sKeys.put("layout/item_cloud_game_2_0", R.layout.item_cloud_game_2);
      sKeys.put("layout/item_cloud_game_3_0", R.layout.item_cloud_game_3);
      sKeys.put("layout/item_cloud_game_4_0", R.layout.item_cloud_game_4);
      sKeys.put("layout/item_cloud_game_5_0", R.layout.item_cloud_game_5);
      sKeys.put("layout/item_cloud_game_7_0", R.layout.item_cloud_game_7);
      sKeys.put("layout/item_dialog_game_area_0", R.layout.item_dialog_game_area);
      sKeys.put("layout/item_discovery_0", R.layout.item_discovery);
      sKeys.put("layout/item_discovery_archive_0", R.layout.item_discovery_archive);
      sKeys.put("layout/item_dlc_list_0", R.layout.item_dlc_list);
      sKeys.put("layout/item_equipment_operation_mode_for_cloud_game_list_0", R.layout.item_equipment_operation_mode_for_cloud_game_list);
      sKeys.put("layout/item_equipment_operation_mode_list_0", R.layout.item_equipment_operation_mode_list);
      sKeys.put("layout/item_feedback_list_0", R.layout.item_feedback_list);
      sKeys.put("layout/item_gallery_list_0", R.layout.item_gallery_list);
      sKeys.put("layout/item_gallery_other_list_0", R.layout.item_gallery_other_list);
      sKeys.put("layout/item_game_detail_archive_mod_0", R.layout.item_game_detail_archive_mod);
      sKeys.put("layout/item_game_detail_welfare_reward_list_0", R.layout.item_game_detail_welfare_reward_list);
      sKeys.put("layout/item_game_login_mode_list_0", R.layout.item_game_login_mode_list);
      sKeys.put("layout/item_game_mod_0", R.layout.item_game_mod);
      sKeys.put("layout/item_game_operation_mode_for_cloud_game_list_0", R.layout.item_game_operation_mode_for_cloud_game_list);
      sKeys.put("layout/item_game_operation_mode_list_0", R.layout.item_game_operation_mode_list);
      sKeys.put("layout/item_game_welfare_reward_list_0", R.layout.item_game_welfare_reward_list);
      sKeys.put("layout/item_have_fun_control_tab_0", R.layout.item_have_fun_control_tab);
      sKeys.put("layout/item_have_fun_modifier_0", R.layout.item_have_fun_modifier);
      sKeys.put("layout/item_help_center_menu_list_0", R.layout.item_help_center_menu_list);
      sKeys.put("layout/item_key_tab_list_0", R.layout.item_key_tab_list);
      sKeys.put("layout/item_open_member_meal_list_0", R.layout.item_open_member_meal_list);
      sKeys.put("layout/item_open_member_type_list_0", R.layout.item_open_member_type_list);
      sKeys.put("layout/item_other_key_tab_list_0", R.layout.item_other_key_tab_list);
      sKeys.put("layout/item_punch_in_calendar_list_0", R.layout.item_punch_in_calendar_list);
      sKeys.put("layout/item_purchased_game_0", R.layout.item_purchased_game);
      sKeys.put("layout/item_question_image_list_0", R.layout.item_question_image_list);
      sKeys.put("layout/item_question_type_list_0", R.layout.item_question_type_list);
      sKeys.put("layout/item_recharge_type_list_0", R.layout.item_recharge_type_list);
      sKeys.put("layout/item_reply_evaluation_list_0", R.layout.item_reply_evaluation_list);
      sKeys.put("layout/item_resolution_setting_list_0", R.layout.item_resolution_setting_list);
      sKeys.put("layout/item_screen_setting_for_vip_list_0", R.layout.item_screen_setting_for_vip_list);
      sKeys.put("layout/item_screen_setting_list_0", R.layout.item_screen_setting_list);
      sKeys.put("layout/item_select_file_list_0", R.layout.item_select_file_list);
      sKeys.put("layout/item_select_setmeal_pay_center_0", R.layout.item_select_setmeal_pay_center);
      sKeys.put("layout/item_selected_collection_game_list_0", R.layout.item_selected_collection_game_list);
      sKeys.put("layout/item_selected_partition_list_0", R.layout.item_selected_partition_list);
      sKeys.put("layout/item_setting_menu_list_0", R.layout.item_setting_menu_list);
      sKeys.put("layout/item_sign_in_succeeded_reward_list_first_0", R.layout.item_sign_in_succeeded_reward_list_first);
      sKeys.put("layout/item_sign_in_succeeded_reward_list_second_0", R.layout.item_sign_in_succeeded_reward_list_second);
      sKeys.put("layout/item_standby_time_list_0", R.layout.item_standby_time_list);
      sKeys.put("layout/item_switch_server_list_0", R.layout.item_switch_server_list);
      sKeys.put("layout/item_task_center_0", R.layout.item_task_center);
      sKeys.put("layout/item_tomorrow_reward_list_0", R.layout.item_tomorrow_reward_list);
      sKeys.put("layout/item_top_ranking_game_list_0", R.layout.item_top_ranking_game_list);
      sKeys.put("layout/item_topic_collection_list_0", R.layout.item_topic_collection_list);
      sKeys.put("layout/item_topic_of_conversation_0", R.layout.item_topic_of_conversation);
      sKeys.put("layout/item_topic_related_content_filter_0", R.layout.item_topic_related_content_filter);
      sKeys.put("layout/item_user_evaluation_0", R.layout.item_user_evaluation);
      sKeys.put("layout/item_user_game_account_0", R.layout.item_user_game_account);
      sKeys.put("layout/item_user_menu_list_0", R.layout.item_user_menu_list);
      sKeys.put("layout/item_welfare_integral_reward_list_0", R.layout.item_welfare_integral_reward_list);
      sKeys.put("layout/item_welfare_list_0", R.layout.item_welfare_list);
      sKeys.put("layout/item_welfare_reward_list_0", R.layout.item_welfare_reward_list);
      sKeys.put("layout/item_wheel_item_list_0", R.layout.item_wheel_item_list);
      sKeys.put("layout/item_withdrawal_amount_list_0", R.layout.item_withdrawal_amount_list);
      sKeys.put("layout/layout_fc_game_drawer_start_0", R.layout.layout_fc_game_drawer_start);
      sKeys.put("layout/layout_item_game_0", R.layout.layout_item_game);
      // The tag of the only layout handled by the View[] overload. Resolving it here gives the id
      // that both getDataBinder overloads accept.
      sKeys.put("layout/layout_start_game_schedule_0", R.layout.layout_start_game_schedule);
      sKeys.put("layout/layout_teenagers_empty_0", R.layout.layout_teenagers_empty);
      sKeys.put("layout/play_advert_dialog_layout_0", R.layout.play_advert_dialog_layout);
      sKeys.put("layout/play_advert_reward_dialog_layout_0", R.layout.play_advert_reward_dialog_layout);
      sKeys.put("layout/play_advert_success_dialog_layout_0", R.layout.play_advert_success_dialog_layout);
      // The digits "30" stay in the key exactly as in the resource name.
      sKeys.put("layout/view_connected_for_more_than_30_minutes_0", R.layout.view_connected_for_more_than_30_minutes);
      sKeys.put("layout/view_key_editing_0", R.layout.view_key_editing);
      sKeys.put("layout/view_remaining_game_duration_0", R.layout.view_remaining_game_duration);
      // Last of the 238 keys, one for each local number from 1 to 238.
      sKeys.put("layout/view_top_ranking_content_0", R.layout.view_top_ranking_content);
    }
  }
}
