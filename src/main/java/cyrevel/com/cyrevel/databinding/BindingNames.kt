/*
 * Gives the binding classes under app.databinding the names that the screens import, so the
 * screens compile against those names while inflate, bind and the view fields come straight from
 * the target classes. Type aliases add no class of their own: an alias and its target are the same
 * type. Changing a target here therefore changes what every screen importing that alias inflates
 * and reads.
 */
package cyrevel.com.cyrevel.databinding

/*
 * The screens import their bindings under the names the binding compiler gives them (layout name in
 * CamelCase plus "Binding"); the binding classes in this tree live in app.databinding under other
 * names. Each name below stands for the binding class of that layout.
 */

typealias AbsenceStartEndTypeFragmentBinding = app.databinding.DateRangeBinding
/**
 * Same simple name as its target; the alias only makes it importable from this package.
 */
typealias CollapsibleCardHeaderBinding = app.databinding.CollapsibleCardHeaderBinding
typealias ActivityRotasBinding = app.databinding.RotaViewsBinding
typealias FragmentAbsenceTypePickerBinding = app.databinding.RecyclerViewBinding
typealias FragmentAnnouncementBinding = app.databinding.AnnouncementFragmentBinding
typealias FragmentBrightLabsBinding = app.databinding.BrightLabsFragmentBinding
typealias FragmentDurationDaysSelectionBinding = app.databinding.DurationDaysSelectionBinding
typealias FragmentHoursMinutesDurationPickerBinding = app.databinding.ToilBalancePickerBinding
typealias FragmentNotificationsBinding = app.databinding.NotificationsBinding
typealias FragmentPendingShiftsBinding = app.databinding.PendingShiftsBinding
typealias FragmentPlannedAbsenceDetailsBinding = app.databinding.AbsenceDetailsBinding
typealias FragmentPrototypePlannerBinding = app.databinding.PrototypePlannerFragmentBinding
typealias FragmentRequestFormBinding = app.databinding.RequestFormBinding
typealias FragmentRotaListBinding = app.databinding.RotaListBinding2
/**
 * Shares RecyclerViewBinding with FragmentAbsenceTypePickerBinding, so a value typed as one of
 * these names is accepted wherever the other is expected.
 */
typealias FragmentShiftExpandedBinding = app.databinding.RecyclerViewBinding
typealias FragmentShiftListPaneBinding = app.databinding.ShiftListPaneBinding
typealias FragmentShiftSlotDetailBinding = app.databinding.ShiftSlotDetailBinding
typealias FragmentSpikePlaceholderBinding = app.databinding.PlaceholderBinding
typealias FragmentStartEndDayOptionBinding = app.databinding.DayOptionsBinding2
typealias ItemEmployeeRequestBinding = app.databinding.EmployeeRequestBinding
typealias ItemMandatoryLeaveSummaryBinding = app.databinding.MandatoryLeaveSummaryBinding2
typealias ItemRenveNixFileBinding = app.databinding.DocumentFileItemBinding
typealias ItemRenveNixFolderBinding = app.databinding.RenveNixFolderBinding
typealias ItemRotaCardBinding = app.databinding.RotaCardBinding
typealias ItemShiftExpandableBinding = app.databinding.ShiftExpandableBinding
typealias ItemShiftRotaTitleBinding = app.databinding.ShiftRotaTitleBinding
typealias NotificationListItemBinding = app.databinding.NotificationItemBinding
typealias PreviewPictureFragmentBinding = app.databinding.ImageCropBinding
typealias ShiftConflictsBinding = app.databinding.ShiftConflictsBinding2
typealias ViewDurationSelectionBinding = app.databinding.DurationSelectionBinding
