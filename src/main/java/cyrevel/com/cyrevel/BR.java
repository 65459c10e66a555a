/*
 * Maps each data binding variable name to an int id. Generated bindings and calls such as
 * setVariable(BR.title, value) or notifyPropertyChanged(BR.title) use these ids to choose which
 * expressions to refresh. A name has one id however many layouts declare it.
 */
package cyrevel.com.cyrevel;

/**
 * Ids of the binding variables of the app's layouts, in the order the layout mapper names them
 * (0 is "every property").
 */
public class BR {
  /**
   * notifyPropertyChanged(BR._all), which notifyChange() also sends, refreshes every expression
   * bound to the observable rather than one property.
   */
  public static final int _all = 0;
  public static final int actions = 1;
  public static final int announcement = 2;
  public static final int canReassign = 3;
  public static final int canResendRequest = 4;
  public static final int chevronVisible = 5;
  public static final int clickListener = 6;
  public static final int config = 7;
  public static final int conflict = 8;
  public static final int conflictCount = 9;
  public static final int conflictSummary = 10;
  /**
   * conflictCount and conflictsCount are separate variables with separate ids.
   */
  public static final int conflictsCount = 11;
  public static final int conflictsCountVisible = 12;
  public static final int conflictsViewable = 13;
  public static final int contract = 14;
  /**
   * count (15) sorts before countValue (16) because a prefix comes first.
   */
  public static final int count = 15;
  public static final int countValue = 16;
  public static final int dateSelection = 17;
  public static final int dismiss = 18;
  public static final int employee = 19;
  public static final int employeeStatus = 20;
  public static final int expanded = 21;
  public static final int feedback = 22;
  public static final int filterTitles = 23;
  public static final int handlers = 24;
  public static final int hideTitleBar = 25;
  public static final int inTabbedView = 26;
  /**
   * Names sort by character code, so uppercase sorts before lowercase: isSelected (27) precedes
   * issue (28) because 'S' comes before 's'. Adding a variable renumbers every name after it, so
   * code must refer to the constants, never their numbers.
   */
  public static final int isSelected = 27;
  public static final int issue = 28;
  public static final int label = 29;
  public static final int library = 30;
  public static final int loading = 31;
  public static final int message = 32;
  public static final int notes = 33;
  public static final int onSeeAll = 34;
  public static final int participant = 35;
  public static final int place = 36;
  public static final int placeOfWork = 37;
  public static final int plannerViewModel = 38;
  public static final int prepopulatedEmail = 39;
  public static final int profileData = 40;
  public static final int requestViewModel = 41;
  public static final int role = 42;
  public static final int rota = 43;
  public static final int salary = 44;
  public static final int screenTitle = 45;
  public static final int seeAllVisible = 46;
  public static final int shift = 47;
  public static final int shiftListFilter = 48;
  public static final int shiftStatusFiltersVisible = 49;
  public static final int shiftStatusOverride = 50;
  public static final int shiftTitle = 51;
  public static final int showConflictsCount = 52;
  public static final int showLoading = 53;
  public static final int showNewFeatureCard = 54;
  public static final int showZeroState = 55;
  public static final int slot = 56;
  public static final int summary = 57;
  public static final int switchBack = 58;
  public static final int textBody = 59;
  public static final int title = 60;
  public static final int titleText = 61;
  public static final int titleTextCreator = 62;
  public static final int toggleFilterChip = 63;
  public static final int userDeleted = 64;
  public static final int value = 65;
  public static final int viewModel = 66;
  public static final int viewModelPane = 67;
  public static final int vmo = 68;
}
