/*
 * Maps Android layout resource ids to their data-binding classes and back, for the data-binding
 * runtime through the DataBinderMapper contract. A layout id goes through layoutIdIndex to an
 * internal id from 1 to 95. getDataBinder splits that id into two factory methods of 50 cases
 * each, and each case checks the root view's tag string before it constructs one binding class.
 * getLayoutId runs the reverse path, from that tag string to the layout id, through LayoutTagIds.
 * convertBrIdToString turns binding variable ids into names through BrIdNames, and
 * collectDependencies adds one further mapper from the data-binding base adapters library.
 */
package cyrevel.com.cyrevel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.IssueFilterBinding;
import app.databinding.FeedbackDialogBinding;
import app.databinding.AnnouncementBinding;
import app.databinding.RotaListBinding;
import app.databinding.ItemShiftParticipantBinding;
import app.databinding.DayOptionsBinding;
import app.databinding.HeaderTabsBinding;
import app.databinding.ItemDetailBinding;
import app.databinding.LeaveFilterBinding;
import app.databinding.TimePickerDialogBinding2;
import app.databinding.LoadingStateBinding;
import app.databinding.MonthRecyclerBinding;
import app.databinding.ShiftListPaneBinding2;
import app.databinding.EmployeeProfileBinding;
import app.databinding.ShiftSlotBinding;
import app.databinding.LeaveMenuBinding;
import app.databinding.TimePickerBinding2;
import app.databinding.EapBannerBinding;
import app.databinding.SubtitleRecyclerBinding;
import app.databinding.AbsenceFormBinding;
import app.databinding.DurationPickerBinding;
import app.databinding.FragmentShiftParticipantDetailBinding;
import app.databinding.AbsenceCardBinding;
import app.databinding.TimePickerBinding3;
import app.databinding.RequestMenuBinding;
import app.databinding.ShiftFilterChipsBinding;
import app.databinding.AutoCompleteInputBinding;
import app.databinding.NotesInputBinding;
import app.databinding.ConstraintRootBinding;
import app.databinding.AppVersionBinding;
import app.databinding.DashboardActionsBinding;
import app.databinding.SingleTextBinding;
import app.databinding.CalendarBottomSheetBinding;
import app.databinding.DayOptionBinding;
import app.databinding.FilesUploadBinding;
import app.databinding.OvertimeClaimBinding;
import app.databinding.RotaShiftSlotDetailBinding;
import app.databinding.UserSearchBinding;
import app.databinding.ChevronIconBinding;
import app.databinding.FragmentReassignShiftParticipantBinding;
import app.databinding.ContractDetailsBinding;
import app.databinding.InfoBannerBinding;
import app.databinding.LeaveBalanceBinding;
import app.databinding.AbsencesBinding;
import app.databinding.ShiftsSheetBinding;
import app.databinding.ClickableItemBinding;
import app.databinding.AbsenceRequestFormBindingImpl;
import app.databinding.TwoLineTextBinding;
import app.databinding.FileUploadRowBinding;
import app.databinding.YearDaysInputBinding;
import app.databinding.RotaShiftSlotBinding;
import app.databinding.RotaItemDescriptionBinding;
import app.databinding.EmployeeShiftsBinding2;
import app.databinding.ConfirmDialogBinding;
import app.databinding.CommentInputBinding;
import app.databinding.ZeroStateListBinding;
import app.databinding.PagerHeaderBinding;
import app.databinding.PayRateBinding;
import app.databinding.SharedTextBinding;
import app.databinding.ConflictBinding;
import app.databinding.DashboardBinding3;
import app.databinding.DurationInputBinding;
import app.databinding.DatePickerDialogBinding;
import app.databinding.QuestionInputBinding;
import app.databinding.RotaShiftsBinding;
import app.databinding.ToilBalanceBinding;
import app.databinding.ConflictsBinding;
import app.databinding.LoadingHeaderBinding;
import app.databinding.ConflictsIconBinding;
import app.databinding.DurationPickerBinding2;
import app.databinding.RatingBinding;
import app.databinding.NotificationsBinding2;
import app.databinding.TabbedPagerBinding;
import app.databinding.AbsenceMenuBinding;
import app.databinding.EmployeeSummaryCardBinding;
import app.databinding.ContractSummaryBinding;
import app.databinding.RateDescriptionBinding;
import app.databinding.DurationKeypadBinding;
import app.databinding.FeedbackPagerBinding;
import app.databinding.OvertimeExplainedBinding;
import app.databinding.RotaListPaneBinding2;
import app.databinding.PlaceOfWorkBinding2;
import app.databinding.EapBannerBinding3;
import app.databinding.BlueInfoViewBindingImpl;
import app.databinding.RotaDetailsBindingImpl;
import app.databinding.TimesheetListBinding;
import app.databinding.ShiftSlotsBinding;
import app.databinding.ClickableLabelBinding;
import app.databinding.SpikeViewRoleInformationBinding;
import app.databinding.DocumentUploadBindingImpl;
import app.databinding.EmployeeSummaryBindingImpl;
import app.databinding.OvertimeSummaryBindingImpl;
import app.databinding.ZeroStateListBinding3;
import app.databinding.RotaShiftItemBinding;
import app.databinding.SalaryInformationBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

  /**
   * Extends DataBinderMapper so the data-binding runtime can ask it for a binding object, given a
   * layout id and the inflated root view or views. All of its state is static and is filled once
   * in static initializers. Every instance therefore shares the same three tables, and no method
   * shown here writes to them after they are built.
   */
  public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout resource ids and values are internal ids from 1 to 95, in the order the
     * static block assigns them. SparseIntArray.get returns 0 for an absent key, so 0 is never
     * used as an internal id and stands for an unknown layout. These numbers must match the case
     * labels in the two factory methods. For example, dialog_fragment_rota_information is stored
     * as 7 and is handled by case 7 in createFirstGroupBinding. A new layout needs an entry here,
     * a case in the matching group and a tag entry in LayoutTagIds.
     */
    private static final SparseIntArray layoutIdIndex=new SparseIntArray(95);
    static{layoutIdIndex.put(R.layout.activity_dashboard_2021,1);layoutIdIndex.put(R.layout.dashboard_banner,2);layoutIdIndex.put(R.layout.dialog_absence_picker_fragment,3);layoutIdIndex.put(R.layout.dialog_cancel_absence,4);layoutIdIndex.put(R.layout.dialog_date_picker,5);layoutIdIndex.put(R.layout.dialog_duration_picker_2,6);layoutIdIndex.put(R.layout.dialog_fragment_rota_information,7);layoutIdIndex.put(R.layout.dialog_medical_document,8);layoutIdIndex.put(R.layout.dialog_success_fragment,9);layoutIdIndex.put(R.layout.dialog_time_picker,10);layoutIdIndex.put(R.layout.eap_banner_card,11);layoutIdIndex.put(R.layout.empty_list_message,12);layoutIdIndex.put(R.layout.expandable_group_view,13);layoutIdIndex.put(R.layout.feature_card,14);layoutIdIndex.put(R.layout.feedback_panel_comment,15);layoutIdIndex.put(R.layout.feedback_panel_email,16);layoutIdIndex.put(R.layout.feedback_panel_score,17);layoutIdIndex.put(R.layout.feedback_popup,18);layoutIdIndex.put(R.layout.floating_contact_card,19);layoutIdIndex.put(R.layout.fragment_announcement,20);layoutIdIndex.put(R.layout.fragment_bright_labs,21);layoutIdIndex.put(R.layout.fragment_conflicts_dialog,22);layoutIdIndex.put(R.layout.fragment_dashboard_overlay,23);layoutIdIndex.put(R.layout.fragment_dialog_edit_overtime_warning,24);layoutIdIndex.put(R.layout.fragment_employee_shifts,25);layoutIdIndex.put(R.layout.fragment_notifications,26);layoutIdIndex.put(R.layout.fragment_overtime_info_dialog,27);layoutIdIndex.put(R.layout.fragment_paid_page,28);layoutIdIndex.put(R.layout.fragment_pending_request,29);layoutIdIndex.put(R.layout.fragment_pending_shift_list,30);layoutIdIndex.put(R.layout.fragment_prototype_planner,31);layoutIdIndex.put(R.layout.fragment_reassign_shift_participant,32);layoutIdIndex.put(R.layout.fragment_request_form,33);layoutIdIndex.put(R.layout.fragment_requests_page,34);layoutIdIndex.put(R.layout.fragment_rota_detail,35);layoutIdIndex.put(R.layout.fragment_rota_list,36);layoutIdIndex.put(R.layout.fragment_rota_list_pane,37);layoutIdIndex.put(R.layout.fragment_rota_participants,38);layoutIdIndex.put(R.layout.fragment_shift_issues_pane,39);layoutIdIndex.put(R.layout.fragment_shift_list,40);layoutIdIndex.put(R.layout.fragment_shift_list_pane,41);layoutIdIndex.put(R.layout.fragment_shift_participant_detail,42);layoutIdIndex.put(R.layout.fragment_shift_rota_detail_pane,43);layoutIdIndex.put(R.layout.fragment_shift_slot_detail,44);layoutIdIndex.put(R.layout.fragment_tabbed_shift_slot_detail,45);layoutIdIndex.put(R.layout.fragment_toil_page,46);layoutIdIndex.put(R.layout.fragment_toil_summary,47);layoutIdIndex.put(R.layout.give_feedback,48);layoutIdIndex.put(R.layout.item_employee_profile_floating_card,49);layoutIdIndex.put(R.layout.item_library_license,50);layoutIdIndex.put(R.layout.item_rota,51);layoutIdIndex.put(R.layout.item_rota_conflict,52);layoutIdIndex.put(R.layout.item_selectable_employee,53);layoutIdIndex.put(R.layout.item_shift_issue,54);layoutIdIndex.put(R.layout.item_shift_participant,55);layoutIdIndex.put(R.layout.item_shift_slot,56);layoutIdIndex.put(R.layout.material_search_view,57);layoutIdIndex.put(R.layout.material_view_absence_type_picker,58);layoutIdIndex.put(R.layout.overtime_reward_type_picker,59);layoutIdIndex.put(R.layout.profile_absences_toil_overtime_item,60);layoutIdIndex.put(R.layout.rota_detail_title_block,61);layoutIdIndex.put(R.layout.shift_slot_chip_group,62);layoutIdIndex.put(R.layout.spike_fragment_employment_details,63);layoutIdIndex.put(R.layout.spike_profile_read_only_field,64);layoutIdIndex.put(R.layout.spike_profile_record_field,65);layoutIdIndex.put(R.layout.spike_view_collapsible_card_header,66);layoutIdIndex.put(R.layout.spike_view_contract_summary,67);layoutIdIndex.put(R.layout.spike_view_place_of_work_details,68);layoutIdIndex.put(R.layout.spike_view_role_information,69);layoutIdIndex.put(R.layout.spike_view_salary_information,70);layoutIdIndex.put(R.layout.view_absence_fab_menu_options,71);layoutIdIndex.put(R.layout.view_absence_type_picker,72);layoutIdIndex.put(R.layout.view_blue_info,73);layoutIdIndex.put(R.layout.view_conflicts_button,74);layoutIdIndex.put(R.layout.view_conflicts_count,75);layoutIdIndex.put(R.layout.view_date_options_picker_section,76);layoutIdIndex.put(R.layout.view_date_picker,77);layoutIdIndex.put(R.layout.view_date_time_section,78);layoutIdIndex.put(R.layout.view_day_option_drop_down,79);layoutIdIndex.put(R.layout.view_day_option_picker,80);layoutIdIndex.put(R.layout.view_duration_days,81);layoutIdIndex.put(R.layout.view_duration_hours,82);layoutIdIndex.put(R.layout.view_duration_input,83);layoutIdIndex.put(R.layout.view_eap_banner,84);layoutIdIndex.put(R.layout.view_hours_minutes_picker,85);layoutIdIndex.put(R.layout.view_main_absence_type,86);layoutIdIndex.put(R.layout.view_medical_document,87);layoutIdIndex.put(R.layout.view_overtime_details_rewards,88);layoutIdIndex.put(R.layout.view_overtime_reward_time,89);layoutIdIndex.put(R.layout.view_planner_bottom_sheet,90);layoutIdIndex.put(R.layout.view_prototype_duration_section,91);layoutIdIndex.put(R.layout.view_prototype_notes_section,92);layoutIdIndex.put(R.layout.view_prototype_sickness_documents,93);layoutIdIndex.put(R.layout.view_shift_slot_detail,94);layoutIdIndex.put(R.layout.view_time_picker_section,95);}
    /**
     * Handles internal ids 1 to 50, which getDataBinder sends here when (internalId - 1) / 50 is
     * 0. For a listed id it returns a new binding only if the tag equals the exact string written
     * for that layout. Otherwise it throws IllegalArgumentException, naming the layout and echoing
     * the tag it received. An id outside 1 to 50 matches no case and yields null.
     */
    private final ViewDataBinding createFirstGroupBinding(DataBindingComponent bindingComponent, View view,
        int internalId, Object tag) {
      // Each case body ends in either a return or a throw, so no case can fall through into the
      // next one. The braces only scope each block.
      switch(internalId) {
        // Internal id 1 is activity_dashboard_2021. A view carrying that layout's tag gets a
        // DashboardBinding3, and this case is the only place that pairs the two.
        case  1: {
          // equals is called on the string literal, not on the tag. A tag that is not a String, or
          // the tag string of a different layout, therefore never matches and goes to the throw
          // below. A null tag cannot reach this line, because getDataBinder rejects it first.
          if ("layout/activity_dashboard_2021_0".equals(tag)) {
            return new DashboardBinding3(bindingComponent, view);
          }
          // String concatenation turns the received tag into text through its toString, so the
          // message shows what tag the view actually had.
          throw new IllegalArgumentException("The tag for activity_dashboard_2021 is invalid. Received: " + tag);
        }
        // dashboard_banner builds DashboardActionsBinding. Layout names and class names often
        // differ, so a renamed class has to be changed in this case body and in the import.
        case  2: {
          if ("layout/dashboard_banner_0".equals(tag)) {
            return new DashboardActionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_banner is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_absence_picker_fragment_0".equals(tag)) {
            return new ShiftsSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_absence_picker_fragment is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_cancel_absence_0".equals(tag)) {
            return new ConfirmDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_absence is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_date_picker_0".equals(tag)) {
            return new DatePickerDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_picker is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_duration_picker_2_0".equals(tag)) {
            return new DurationKeypadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_duration_picker_2 is invalid. Received: " + tag);
        }
        // dialog_fragment_rota_information pairs with RotaDetailsBindingImpl. The pairing cannot
        // be derived from either name, so read it from this case.
        case  7: {
          if ("layout/dialog_fragment_rota_information_0".equals(tag)) {
            return new RotaDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_rota_information is invalid. Received: " + tag);
        }
        // dialog_medical_document, internal id 8, builds DocumentUploadBindingImpl. The similarly
        // named view_medical_document is a separate layout with its own tag, handled at case 87 in
        // the second group.
        case  8: {
          if ("layout/dialog_medical_document_0".equals(tag)) {
            return new DocumentUploadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_medical_document is invalid. Received: " + tag);
        }
        // dialog_success_fragment pairs with FeedbackDialogBinding. As everywhere in this switch,
        // only the tag is checked; the view's type and children are not inspected here.
        case  9: {
          if ("layout/dialog_success_fragment_0".equals(tag)) {
            return new FeedbackDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_success_fragment is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/dialog_time_picker_0".equals(tag)) {
            return new TimePickerDialogBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_picker is invalid. Received: " + tag);
        }
        // eap_banner_card, id 11, builds EapBannerBinding. view_eap_banner, id 84, builds
        // EapBannerBinding3. Check the class suffix when editing either case.
        case  11: {
          if ("layout/eap_banner_card_0".equals(tag)) {
            return new EapBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for eap_banner_card is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/empty_list_message_0".equals(tag)) {
            return new SingleTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_list_message is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/expandable_group_view_0".equals(tag)) {
            return new ChevronIconBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for expandable_group_view is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/feature_card_0".equals(tag)) {
            return new ClickableItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feature_card is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/feedback_panel_comment_0".equals(tag)) {
            return new CommentInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feedback_panel_comment is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/feedback_panel_email_0".equals(tag)) {
            return new QuestionInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feedback_panel_email is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/feedback_panel_score_0".equals(tag)) {
            return new RatingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feedback_panel_score is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/feedback_popup_0".equals(tag)) {
            return new FeedbackPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feedback_popup is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/floating_contact_card_0".equals(tag)) {
            return new EmployeeSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for floating_contact_card is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_announcement_0".equals(tag)) {
            return new AnnouncementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_announcement is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_bright_labs_0".equals(tag)) {
            return new LoadingStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bright_labs is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_conflicts_dialog_0".equals(tag)) {
            return new SubtitleRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conflicts_dialog is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_dashboard_overlay_0".equals(tag)) {
            return new RequestMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_overlay is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_dialog_edit_overtime_warning_0".equals(tag)) {
            return new OvertimeClaimBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_edit_overtime_warning is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_employee_shifts_0".equals(tag)) {
            return new EmployeeShiftsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_employee_shifts is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new NotificationsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_overtime_info_dialog_0".equals(tag)) {
            return new OvertimeExplainedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_overtime_info_dialog is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_paid_page_0".equals(tag)) {
            return new TimesheetListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paid_page is invalid. Received: " + tag);
        }
        // fragment_pending_request builds ZeroStateListBinding3, while fragment_requests_page at
        // case 34 builds ZeroStateListBinding. Each layout names its own class here.
        case  29: {
          if ("layout/fragment_pending_request_0".equals(tag)) {
            return new ZeroStateListBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pending_request is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_pending_shift_list_0".equals(tag)) {
            return new RotaListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pending_shift_list is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_prototype_planner_0".equals(tag)) {
            return new CalendarBottomSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prototype_planner is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_reassign_shift_participant_0".equals(tag)) {
            return new FragmentReassignShiftParticipantBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reassign_shift_participant is invalid. Received: " + tag);
        }
        // fragment_request_form pairs with AbsenceRequestFormBindingImpl. Like every class in this
        // switch, it is built through a constructor taking the binding component and the single
        // root view.
        case  33: {
          if ("layout/fragment_request_form_0".equals(tag)) {
            return new AbsenceRequestFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_form is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_requests_page_0".equals(tag)) {
            return new ZeroStateListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_requests_page is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/fragment_rota_detail_0".equals(tag)) {
            return new RotaShiftsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rota_detail is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_rota_list_0".equals(tag)) {
            return new TabbedPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rota_list is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_rota_list_pane_0".equals(tag)) {
            return new RotaListPaneBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rota_list_pane is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/fragment_rota_participants_0".equals(tag)) {
            return new ShiftSlotsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rota_participants is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/fragment_shift_issues_pane_0".equals(tag)) {
            return new IssueFilterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shift_issues_pane is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/fragment_shift_list_0".equals(tag)) {
            return new HeaderTabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shift_list is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/fragment_shift_list_pane_0".equals(tag)) {
            return new ShiftListPaneBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shift_list_pane is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/fragment_shift_participant_detail_0".equals(tag)) {
            return new FragmentShiftParticipantDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shift_participant_detail is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/fragment_shift_rota_detail_pane_0".equals(tag)) {
            return new ConstraintRootBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shift_rota_detail_pane is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/fragment_shift_slot_detail_0".equals(tag)) {
            return new RotaShiftSlotDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shift_slot_detail is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/fragment_tabbed_shift_slot_detail_0".equals(tag)) {
            return new PagerHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tabbed_shift_slot_detail is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/fragment_toil_page_0".equals(tag)) {
            return new ToilBalanceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_toil_page is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/fragment_toil_summary_0".equals(tag)) {
            return new AbsenceMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_toil_summary is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/give_feedback_0".equals(tag)) {
            return new ClickableLabelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for give_feedback is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/item_employee_profile_floating_card_0".equals(tag)) {
            return new EmployeeProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_employee_profile_floating_card is invalid. Received: " + tag);
        }
        // Id 50 is the last one this method handles, since (50 - 1) / 50 = 0. Id 51 gives 50 / 50
        // = 1 and goes to createSecondGroupBinding instead. Moving a layout across that boundary
        // means moving its case to the other method.
        case  50: {
          if ("layout/item_library_license_0".equals(tag)) {
            return new AppVersionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_library_license is invalid. Received: " + tag);
        }
      }
      // Reached only when internalId matches none of the cases above. getDataBinder returns this
      // null to its caller unchanged.
      return null;
    }

    /**
     * Handles internal ids 51 to 95, which getDataBinder sends here when (internalId - 1) / 50 is
     * 1; for example, 95 gives 94 / 50 = 1. The rules match the first group: an exact tag match
     * builds the binding, any other tag throws IllegalArgumentException, and an unlisted id
     * returns null.
     */
    private final ViewDataBinding createSecondGroupBinding(DataBindingComponent bindingComponent,
        View view, int internalId, Object tag) {
      // Case labels continue the numbering of layoutIdIndex with no offset subtracted. Case 51 is
      // therefore the 51st entry put into that table, item_rota.
      switch(internalId) {
        case  51: {
          if ("layout/item_rota_0".equals(tag)) {
            return new RotaItemDescriptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rota is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/item_rota_conflict_0".equals(tag)) {
            return new ConflictsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rota_conflict is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/item_selectable_employee_0".equals(tag)) {
            return new EmployeeSummaryCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_selectable_employee is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/item_shift_issue_0".equals(tag)) {
            return new RotaShiftItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shift_issue is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/item_shift_participant_0".equals(tag)) {
            return new ItemShiftParticipantBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shift_participant is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/item_shift_slot_0".equals(tag)) {
            return new ShiftSlotBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shift_slot is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/material_search_view_0".equals(tag)) {
            return new UserSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for material_search_view is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/material_view_absence_type_picker_0".equals(tag)) {
            return new AbsencesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for material_view_absence_type_picker is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/overtime_reward_type_picker_0".equals(tag)) {
            return new PayRateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for overtime_reward_type_picker is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/profile_absences_toil_overtime_item_0".equals(tag)) {
            return new OvertimeSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_absences_toil_overtime_item is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/rota_detail_title_block_0".equals(tag)) {
            return new ItemDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rota_detail_title_block is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/shift_slot_chip_group_0".equals(tag)) {
            return new ShiftFilterChipsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shift_slot_chip_group is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/spike_fragment_employment_details_0".equals(tag)) {
            return new ContractDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for spike_fragment_employment_details is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/spike_profile_read_only_field_0".equals(tag)) {
            return new TwoLineTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for spike_profile_read_only_field is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/spike_profile_record_field_0".equals(tag)) {
            return new SharedTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for spike_profile_record_field is invalid. Received: " + tag);
        }
        // spike_view_collapsible_card_header is the only layout in this mapper whose binding is
        // built from an array of root views. This single-view path wraps its one view as a
        // one-element array. That way LoadingHeaderBinding is called with the same constructor
        // shape as in the View[] overload of getDataBinder.
        case  66: {
          if ("layout/spike_view_collapsible_card_header_0".equals(tag)) {
            return new LoadingHeaderBinding(bindingComponent, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for spike_view_collapsible_card_header is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/spike_view_contract_summary_0".equals(tag)) {
            return new ContractSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for spike_view_contract_summary is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/spike_view_place_of_work_details_0".equals(tag)) {
            return new PlaceOfWorkBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for spike_view_place_of_work_details is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/spike_view_role_information_0".equals(tag)) {
            return new SpikeViewRoleInformationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for spike_view_role_information is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/spike_view_salary_information_0".equals(tag)) {
            return new SalaryInformationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for spike_view_salary_information is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/view_absence_fab_menu_options_0".equals(tag)) {
            return new LeaveMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_absence_fab_menu_options is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/view_absence_type_picker_0".equals(tag)) {
            return new AbsenceCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_absence_type_picker is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/view_blue_info_0".equals(tag)) {
            return new InfoBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_blue_info is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/view_conflicts_button_0".equals(tag)) {
            return new ConflictBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_conflicts_button is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/view_conflicts_count_0".equals(tag)) {
            return new ConflictsIconBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_conflicts_count is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/view_date_options_picker_section_0".equals(tag)) {
            return new DayOptionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_date_options_picker_section is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/view_date_picker_0".equals(tag)) {
            return new MonthRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_date_picker is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/view_date_time_section_0".equals(tag)) {
            return new AbsenceFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_date_time_section is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/view_day_option_drop_down_0".equals(tag)) {
            return new AutoCompleteInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_day_option_drop_down is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/view_day_option_picker_0".equals(tag)) {
            return new DayOptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_day_option_picker is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/view_duration_days_0".equals(tag)) {
            return new YearDaysInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_duration_days is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/view_duration_hours_0".equals(tag)) {
            return new DurationInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_duration_hours is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/view_duration_input_0".equals(tag)) {
            return new DurationPickerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_duration_input is invalid. Received: " + tag);
        }
        // view_eap_banner builds EapBannerBinding3, a different class from the EapBannerBinding
        // built for eap_banner_card at case 11.
        case  84: {
          if ("layout/view_eap_banner_0".equals(tag)) {
            return new EapBannerBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_eap_banner is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/view_hours_minutes_picker_0".equals(tag)) {
            return new TimePickerBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_hours_minutes_picker is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/view_main_absence_type_0".equals(tag)) {
            return new LeaveBalanceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_main_absence_type is invalid. Received: " + tag);
        }
        // view_medical_document builds FileUploadRowBinding. Its tag ends in
        // view_medical_document_0, so a view tagged for dialog_medical_document never matches
        // here.
        case  87: {
          if ("layout/view_medical_document_0".equals(tag)) {
            return new FileUploadRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_medical_document is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/view_overtime_details_rewards_0".equals(tag)) {
            return new RateDescriptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_overtime_details_rewards is invalid. Received: " + tag);
        }
        // view_overtime_reward_time builds BlueInfoViewBindingImpl, while view_blue_info at case
        // 73 builds InfoBannerBinding. The pairing comes from this switch, not from matching
        // names.
        case  89: {
          if ("layout/view_overtime_reward_time_0".equals(tag)) {
            return new BlueInfoViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_overtime_reward_time is invalid. Received: " + tag);
        }
        case  90: {
          if ("layout/view_planner_bottom_sheet_0".equals(tag)) {
            return new LeaveFilterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_planner_bottom_sheet is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/view_prototype_duration_section_0".equals(tag)) {
            return new DurationPickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_prototype_duration_section is invalid. Received: " + tag);
        }
        case  92: {
          if ("layout/view_prototype_notes_section_0".equals(tag)) {
            return new NotesInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_prototype_notes_section is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/view_prototype_sickness_documents_0".equals(tag)) {
            return new FilesUploadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_prototype_sickness_documents is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/view_shift_slot_detail_0".equals(tag)) {
            return new RotaShiftSlotBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_shift_slot_detail is invalid. Received: " + tag);
        }
        // Id 95, view_time_picker_section, is the highest internal id. A new layout would get 96,
        // which gives (96 - 1) / 50 = 1, so ids up to 100 still belong in this method. Id 101
        // gives 100 / 50 = 2, which has no case in getDataBinder's switch and would need a third
        // factory method.
        case  95: {
          if ("layout/view_time_picker_section_0".equals(tag)) {
            return new TimePickerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_time_picker_section is invalid. Received: " + tag);
        }
      }
      // As in the first group, only an internal id absent from these cases ends here. The null
      // flows back through getDataBinder unchanged.
      return null;
    }

    /**
     * Entry point for a binding with one root view. It looks up the internal id, requires the view
     * to carry a tag, and dispatches by group to one of the two factory methods. A layout missing
     * from layoutIdIndex returns null without the tag ever being read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
        int layoutId) {
      // SparseIntArray.get yields 0 for a layoutId that was never put, and the test below rejects
      // 0. Every known layout maps to an id from 1 to 95.
      int internalId = layoutIdIndex.get(layoutId);
      if(internalId > 0) {
        // The root view's tag is the only link this code checks between the inflated view and a
        // particular layout. The factories compare it verbatim against strings such as
        // "layout/item_rota_0".
        Object tag = view.getTag();
        if(tag == null) {
          // A missing tag fails here with RuntimeException, before any factory runs. The factories
          // therefore never receive null, and this message differs from the
          // IllegalArgumentException they throw for a wrong tag.
          throw new RuntimeException("view must have a tag");
        }
        // internal ids are split into groups of 50 per factory method
        int group = (internalId - 1) / 50;
        // Worked values: internal id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 /
        // 50 = 1, and id 95 gives 94 / 50 = 1. Integer division truncates, so ids 1 to 95 produce
        // no group other than 0 or 1. A group value with no case falls out of this switch to the
        // null below.
        switch(group) {
          case 0: return createFirstGroupBinding(bindingComponent, view, internalId, tag);
          case 1: return createSecondGroupBinding(bindingComponent, view, internalId, tag);
        }
      }
      // Returned for a layoutId unknown to layoutIdIndex, and for a group value that has no
      // factory method.
      return null;
    }

    /**
     * Reverse lookup from a root view's tag string to its R.layout id, with no view or binding
     * involved. It returns 0, never null, when the tag is null or is not one of the 95 known
     * strings, so 0 means not found on this side too.
     */
    @Override
    public int getLayoutId(String tag) {
      // The null check comes before any use of LayoutTagIds. A null tag therefore neither queries
      // the map nor, on a first call, runs that nested class's static initializer.
      if (tag == null) {
        return 0;
      }
      // The first access to LayoutTagIds.tagToLayoutId runs that nested class's static block,
      // which builds the 95-entry map once. Later calls only read the map.
      Integer tmpVal = LayoutTagIds.tagToLayoutId.get(tag);
      // The map holds boxed Integers, and get returns null for an absent key. Unboxing that null
      // would throw NullPointerException, so the null case is mapped to 0 instead.
      return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Entry point for bindings built over an array of root views. Only internal id 66,
     * spike_view_collapsible_card_header, has a case here. Any other known layout falls through to
     * null, and an unknown layout returns null as in the single-view overload.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
        int layoutId) {
      // A null or empty array returns null before any lookup, so views[0] always exists when it is
      // read below.
      if(views == null || views.length == 0) {
        return null;
      }
      int internalId = layoutIdIndex.get(layoutId);
      if(internalId > 0) {
        // Only the first view's tag is checked. The rest of the array is passed to the binding as
        // given, with no check of its own.
        Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Known internal ids other than 66 have no case here. For them this overload returns null
        // rather than throwing.
        switch(internalId) {
          case  66: {
            if ("layout/spike_view_collapsible_card_header_0".equals(tag)) {
              // The whole array goes to LoadingHeaderBinding. This is the same constructor the
              // single-view path reaches with a one-element array.
              return new LoadingHeaderBinding(bindingComponent, views);
            }
            throw new IllegalArgumentException("The tag for spike_view_collapsible_card_header is invalid. Received: " + tag);
          }
        }
      }
      return null;
    }

    /**
     * Turns a binding variable id into its name: 6 gives "clickListener" and 0 gives "_all". An id
     * with no entry, such as 69 or any negative id, returns null, which is what SparseArray.get
     * gives for an absent key.
     */
    @Override
    public String convertBrIdToString(int localId) {
      return BrIdNames.brIdToName.get(localId);
    }

    /**
     * Lists the other mappers the runtime may consult alongside this one. Here there is exactly
     * one, so the list is created with room for one element.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
      List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
      // A new instance of the base adapters mapper is built on every call. This class keeps no
      // reference to it.
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
    }

    /**
     * Because this is a separate nested class, its table is built the first time
     * convertBrIdToString reads brIdToName, not when DataBinderMapperImpl itself is loaded.
     */
    private static class BrIdNames {
      static final SparseArray<String> brIdToName;
      static {
        // Ids run from 0 to 68 without gaps, 69 entries in all, which matches the capacity given
        // here. The names sit in ascending string order, which is also their id order.
        brIdToName = new SparseArray<String>(69);
        // Id 0 is "_all", the only name here beginning with an underscore. Every other name maps
        // to an id from 1 upward.
        brIdToName.put(0, "_all");
        brIdToName.put(1, "actions");
        brIdToName.put(2, "announcement");
        brIdToName.put(3, "canReassign");
        brIdToName.put(4, "canResendRequest");
        brIdToName.put(5, "chevronVisible");
        brIdToName.put(6, "clickListener");
        brIdToName.put(7, "config");
        brIdToName.put(8, "conflict");
        brIdToName.put(9, "conflictCount");
        brIdToName.put(10, "conflictSummary");
        brIdToName.put(11, "conflictsCount");
        brIdToName.put(12, "conflictsCountVisible");
        brIdToName.put(13, "conflictsViewable");
        brIdToName.put(14, "contract");
        brIdToName.put(15, "count");
        brIdToName.put(16, "countValue");
        brIdToName.put(17, "dateSelection");
        brIdToName.put(18, "dismiss");
        brIdToName.put(19, "employee");
        brIdToName.put(20, "employeeStatus");
        brIdToName.put(21, "expanded");
        brIdToName.put(22, "feedback");
        brIdToName.put(23, "filterTitles");
        brIdToName.put(24, "handlers");
        brIdToName.put(25, "hideTitleBar");
        brIdToName.put(26, "inTabbedView");
        brIdToName.put(27, "isSelected");
        brIdToName.put(28, "issue");
        brIdToName.put(29, "label");
        brIdToName.put(30, "library");
        brIdToName.put(31, "loading");
        brIdToName.put(32, "message");
        brIdToName.put(33, "notes");
        brIdToName.put(34, "onSeeAll");
        brIdToName.put(35, "participant");
        brIdToName.put(36, "place");
        brIdToName.put(37, "placeOfWork");
        brIdToName.put(38, "plannerViewModel");
        brIdToName.put(39, "prepopulatedEmail");
        brIdToName.put(40, "profileData");
        brIdToName.put(41, "requestViewModel");
        brIdToName.put(42, "role");
        brIdToName.put(43, "rota");
        brIdToName.put(44, "salary");
        brIdToName.put(45, "screenTitle");
        brIdToName.put(46, "seeAllVisible");
        brIdToName.put(47, "shift");
        brIdToName.put(48, "shiftListFilter");
        brIdToName.put(49, "shiftStatusFiltersVisible");
        brIdToName.put(50, "shiftStatusOverride");
        brIdToName.put(51, "shiftTitle");
        brIdToName.put(52, "showConflictsCount");
        brIdToName.put(53, "showLoading");
        brIdToName.put(54, "showNewFeatureCard");
        brIdToName.put(55, "showZeroState");
        brIdToName.put(56, "slot");
        brIdToName.put(57, "summary");
        brIdToName.put(58, "switchBack");
        brIdToName.put(59, "textBody");
        brIdToName.put(60, "title");
        brIdToName.put(61, "titleText");
        brIdToName.put(62, "titleTextCreator");
        brIdToName.put(63, "toggleFilterChip");
        brIdToName.put(64, "userDeleted");
        brIdToName.put(65, "value");
        brIdToName.put(66, "viewModel");
        brIdToName.put(67, "viewModelPane");
        // "vmo" at 68 is the last entry, so 68 is the highest id convertBrIdToString can resolve
        // to a non-null name.
        brIdToName.put(68, "vmo");
      }
    }

    /**
     * Holds the tag-to-layout map read by getLayoutId. Each key is the tag string that a factory
     * case compares against for that layout. Each value is the same R.layout id that layoutIdIndex
     * maps to an internal id, so a tag accepted by a factory also resolves here.
     */
    private static class LayoutTagIds {
      static final HashMap<String, Integer> tagToLayoutId;
      static {
        // One entry per layout, 95 in all, put in the same order as layoutIdIndex assigns internal
        // ids 1 to 95.
        tagToLayoutId = new HashMap<String, Integer>(95);
        // Each key is "layout/", then the layout name, then "_0", mirroring the literal in the
        // matching factory case. A mismatch between the two places would make getLayoutId and
        // getDataBinder disagree about that layout.
        tagToLayoutId.put("layout/activity_dashboard_2021_0", R.layout.activity_dashboard_2021);
        tagToLayoutId.put("layout/dashboard_banner_0", R.layout.dashboard_banner);
        tagToLayoutId.put("layout/dialog_absence_picker_fragment_0", R.layout.dialog_absence_picker_fragment);
        tagToLayoutId.put("layout/dialog_cancel_absence_0", R.layout.dialog_cancel_absence);
        tagToLayoutId.put("layout/dialog_date_picker_0", R.layout.dialog_date_picker);
        tagToLayoutId.put("layout/dialog_duration_picker_2_0", R.layout.dialog_duration_picker_2);
        tagToLayoutId.put("layout/dialog_fragment_rota_information_0", R.layout.dialog_fragment_rota_information);
        tagToLayoutId.put("layout/dialog_medical_document_0", R.layout.dialog_medical_document);
        tagToLayoutId.put("layout/dialog_success_fragment_0", R.layout.dialog_success_fragment);
        tagToLayoutId.put("layout/dialog_time_picker_0", R.layout.dialog_time_picker);
        tagToLayoutId.put("layout/eap_banner_card_0", R.layout.eap_banner_card);
        tagToLayoutId.put("layout/empty_list_message_0", R.layout.empty_list_message);
        tagToLayoutId.put("layout/expandable_group_view_0", R.layout.expandable_group_view);
        tagToLayoutId.put("layout/feature_card_0", R.layout.feature_card);
        tagToLayoutId.put("layout/feedback_panel_comment_0", R.layout.feedback_panel_comment);
        tagToLayoutId.put("layout/feedback_panel_email_0", R.layout.feedback_panel_email);
        tagToLayoutId.put("layout/feedback_panel_score_0", R.layout.feedback_panel_score);
        tagToLayoutId.put("layout/feedback_popup_0", R.layout.feedback_popup);
        tagToLayoutId.put("layout/floating_contact_card_0", R.layout.floating_contact_card);
        tagToLayoutId.put("layout/fragment_announcement_0", R.layout.fragment_announcement);
        tagToLayoutId.put("layout/fragment_bright_labs_0", R.layout.fragment_bright_labs);
        tagToLayoutId.put("layout/fragment_conflicts_dialog_0", R.layout.fragment_conflicts_dialog);
        tagToLayoutId.put("layout/fragment_dashboard_overlay_0", R.layout.fragment_dashboard_overlay);
        tagToLayoutId.put("layout/fragment_dialog_edit_overtime_warning_0", R.layout.fragment_dialog_edit_overtime_warning);
        tagToLayoutId.put("layout/fragment_employee_shifts_0", R.layout.fragment_employee_shifts);
        tagToLayoutId.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
        tagToLayoutId.put("layout/fragment_overtime_info_dialog_0", R.layout.fragment_overtime_info_dialog);
        tagToLayoutId.put("layout/fragment_paid_page_0", R.layout.fragment_paid_page);
        tagToLayoutId.put("layout/fragment_pending_request_0", R.layout.fragment_pending_request);
        tagToLayoutId.put("layout/fragment_pending_shift_list_0", R.layout.fragment_pending_shift_list);
        tagToLayoutId.put("layout/fragment_prototype_planner_0", R.layout.fragment_prototype_planner);
        tagToLayoutId.put("layout/fragment_reassign_shift_participant_0", R.layout.fragment_reassign_shift_participant);
        tagToLayoutId.put("layout/fragment_request_form_0", R.layout.fragment_request_form);
        tagToLayoutId.put("layout/fragment_requests_page_0", R.layout.fragment_requests_page);
        tagToLayoutId.put("layout/fragment_rota_detail_0", R.layout.fragment_rota_detail);
        tagToLayoutId.put("layout/fragment_rota_list_0", R.layout.fragment_rota_list);
        tagToLayoutId.put("layout/fragment_rota_list_pane_0", R.layout.fragment_rota_list_pane);
        tagToLayoutId.put("layout/fragment_rota_participants_0", R.layout.fragment_rota_participants);
        tagToLayoutId.put("layout/fragment_shift_issues_pane_0", R.layout.fragment_shift_issues_pane);
        tagToLayoutId.put("layout/fragment_shift_list_0", R.layout.fragment_shift_list);
        tagToLayoutId.put("layout/fragment_shift_list_pane_0", R.layout.fragment_shift_list_pane);
        tagToLayoutId.put("layout/fragment_shift_participant_detail_0", R.layout.fragment_shift_participant_detail);
        tagToLayoutId.put("layout/fragment_shift_rota_detail_pane_0", R.layout.fragment_shift_rota_detail_pane);
        tagToLayoutId.put("layout/fragment_shift_slot_detail_0", R.layout.fragment_shift_slot_detail);
        tagToLayoutId.put("layout/fragment_tabbed_shift_slot_detail_0", R.layout.fragment_tabbed_shift_slot_detail);
        tagToLayoutId.put("layout/fragment_toil_page_0", R.layout.fragment_toil_page);
        tagToLayoutId.put("layout/fragment_toil_summary_0", R.layout.fragment_toil_summary);
        tagToLayoutId.put("layout/give_feedback_0", R.layout.give_feedback);
        tagToLayoutId.put("layout/item_employee_profile_floating_card_0", R.layout.item_employee_profile_floating_card);
        tagToLayoutId.put("layout/item_library_license_0", R.layout.item_library_license);
        tagToLayoutId.put("layout/item_rota_0", R.layout.item_rota);
        tagToLayoutId.put("layout/item_rota_conflict_0", R.layout.item_rota_conflict);
        tagToLayoutId.put("layout/item_selectable_employee_0", R.layout.item_selectable_employee);
        tagToLayoutId.put("layout/item_shift_issue_0", R.layout.item_shift_issue);
        tagToLayoutId.put("layout/item_shift_participant_0", R.layout.item_shift_participant);
        tagToLayoutId.put("layout/item_shift_slot_0", R.layout.item_shift_slot);
        tagToLayoutId.put("layout/material_search_view_0", R.layout.material_search_view);
        tagToLayoutId.put("layout/material_view_absence_type_picker_0", R.layout.material_view_absence_type_picker);
        tagToLayoutId.put("layout/overtime_reward_type_picker_0", R.layout.overtime_reward_type_picker);
        tagToLayoutId.put("layout/profile_absences_toil_overtime_item_0", R.layout.profile_absences_toil_overtime_item);
        tagToLayoutId.put("layout/rota_detail_title_block_0", R.layout.rota_detail_title_block);
        tagToLayoutId.put("layout/shift_slot_chip_group_0", R.layout.shift_slot_chip_group);
        tagToLayoutId.put("layout/spike_fragment_employment_details_0", R.layout.spike_fragment_employment_details);
        tagToLayoutId.put("layout/spike_profile_read_only_field_0", R.layout.spike_profile_read_only_field);
        tagToLayoutId.put("layout/spike_profile_record_field_0", R.layout.spike_profile_record_field);
        tagToLayoutId.put("layout/spike_view_collapsible_card_header_0", R.layout.spike_view_collapsible_card_header);
        tagToLayoutId.put("layout/spike_view_contract_summary_0", R.layout.spike_view_contract_summary);
        tagToLayoutId.put("layout/spike_view_place_of_work_details_0", R.layout.spike_view_place_of_work_details);
        tagToLayoutId.put("layout/spike_view_role_information_0", R.layout.spike_view_role_information);
        tagToLayoutId.put("layout/spike_view_salary_information_0", R.layout.spike_view_salary_information);
        tagToLayoutId.put("layout/view_absence_fab_menu_options_0", R.layout.view_absence_fab_menu_options);
        tagToLayoutId.put("layout/view_absence_type_picker_0", R.layout.view_absence_type_picker);
        tagToLayoutId.put("layout/view_blue_info_0", R.layout.view_blue_info);
        tagToLayoutId.put("layout/view_conflicts_button_0", R.layout.view_conflicts_button);
        tagToLayoutId.put("layout/view_conflicts_count_0", R.layout.view_conflicts_count);
        tagToLayoutId.put("layout/view_date_options_picker_section_0", R.layout.view_date_options_picker_section);
        tagToLayoutId.put("layout/view_date_picker_0", R.layout.view_date_picker);
        tagToLayoutId.put("layout/view_date_time_section_0", R.layout.view_date_time_section);
        tagToLayoutId.put("layout/view_day_option_drop_down_0", R.layout.view_day_option_drop_down);
        tagToLayoutId.put("layout/view_day_option_picker_0", R.layout.view_day_option_picker);
        tagToLayoutId.put("layout/view_duration_days_0", R.layout.view_duration_days);
        tagToLayoutId.put("layout/view_duration_hours_0", R.layout.view_duration_hours);
        tagToLayoutId.put("layout/view_duration_input_0", R.layout.view_duration_input);
        tagToLayoutId.put("layout/view_eap_banner_0", R.layout.view_eap_banner);
        tagToLayoutId.put("layout/view_hours_minutes_picker_0", R.layout.view_hours_minutes_picker);
        tagToLayoutId.put("layout/view_main_absence_type_0", R.layout.view_main_absence_type);
        tagToLayoutId.put("layout/view_medical_document_0", R.layout.view_medical_document);
        tagToLayoutId.put("layout/view_overtime_details_rewards_0", R.layout.view_overtime_details_rewards);
        tagToLayoutId.put("layout/view_overtime_reward_time_0", R.layout.view_overtime_reward_time);
        tagToLayoutId.put("layout/view_planner_bottom_sheet_0", R.layout.view_planner_bottom_sheet);
        tagToLayoutId.put("layout/view_prototype_duration_section_0", R.layout.view_prototype_duration_section);
        tagToLayoutId.put("layout/view_prototype_notes_section_0", R.layout.view_prototype_notes_section);
        tagToLayoutId.put("layout/view_prototype_sickness_documents_0", R.layout.view_prototype_sickness_documents);
        tagToLayoutId.put("layout/view_shift_slot_detail_0", R.layout.view_shift_slot_detail);
        // The last entry, view_time_picker_section, which layoutIdIndex maps to internal id 95 and
        // createSecondGroupBinding handles at case 95.
        tagToLayoutId.put("layout/view_time_picker_section_0", R.layout.view_time_picker_section);
      }
    }
  }
