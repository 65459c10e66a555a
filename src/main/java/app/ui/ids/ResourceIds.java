/*
 * Holds constant data only: int arrays of identifier values named STYLEABLE_01 to STYLEABLE_41,
 * and int positions into them named STYLEABLE_NN_INDEX_k. Each position constant pairs by name
 * with one array and always has the value k, so STYLEABLE_04[STYLEABLE_04_INDEX_16] reads the
 * seventeenth entry of STYLEABLE_04, 2130969616. There are no methods and no state besides the
 * arrays, which are built once when the class initializes. Within every array the values rise
 * strictly, and every position constant is below its array's length, so the named lookups never go
 * out of bounds.
 */
package app.ui.ids;

/**
 * Declared final with only static members, so callers read everything as ResourceIds.NAME and
 * nothing depends on an instance.
 */
public final class ResourceIds {

    // Styleable attribute arrays
    public static final int[] STYLEABLE_01 = new int[]{16842964, 16843919, 16844096, 2130968978, 2130969005, 2130969268,
            2130969269, 2130969678};
    /**
     * Each array field is read through the field at run time; unlike the int position constants
     * below, the arrays are not compile-time constants, so editing their contents takes effect
     * without recompiling the classes that index them.
     */
    public static final int[] STYLEABLE_02 = new int[]{2130969264, 2130969265};
    /**
     * Seven values; STYLEABLE_03_INDEX_0 through STYLEABLE_03_INDEX_6 name every position, so each
     * entry here is reachable by a named constant.
     */
    public static final int[] STYLEABLE_03 = new int[]{2130968649, 2130968659, 2130968661, 2130969118, 2130969342,
            2130969485, 2130969876};
    /**
     * Eighteen entries at positions 0 to 17; constants name positions 0 to 16, so the last value,
     * 2130969619, has no named position. Inserting a value at or before position 16 would move
     * 2130969616 to 17 while STYLEABLE_04_INDEX_16 stayed 16, so every later entry's constant
     * would have to shift with it.
     */
    public static final int[] STYLEABLE_04 = new int[]{16843039, 16843840, 2130968657, 2130968668, 2130968669,
            2130968670, 2130968671, 2130968672, 2130968674, 2130968675, 2130968676, 2130969090, 2130969500,
            2130969502, 2130969503, 2130969506, 2130969616, 2130969619};
    /**
     * Thirteen entries, but only STYLEABLE_05_INDEX_3 names a position here; it selects
     * 2130968719, the fourth entry, since the two smaller values occupy positions 0 and 1.
     */
    public static final int[] STYLEABLE_05 = new int[]{16843071, 16843072, 2130968718, 2130968719, 2130968720,
            2130968722, 2130968723, 2130968724, 2130968837, 2130968838, 2130968840, 2130968841, 2130968843};
    /**
     * Forty-two entries; 2130969616 sits at position 37 here, while the same value is at 16 in
     * STYLEABLE_04 and at 0 in STYLEABLE_26, so a position constant only means something with the
     * array its name pairs it with. Positions 0 to 41 are named except 38, which holds 2130969619.
     */
    public static final int[] STYLEABLE_06 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
            16843237, 2130968741, 2130968742, 2130968745, 2130968746, 2130968749, 2130968750, 2130968751,
            2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968764,
            2130968765, 2130968766, 2130968768, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787,
            2130968788, 2130968789, 2130968992, 2130969106, 2130969123, 2130969128, 2130969581, 2130969616,
            2130969619, 2130969630, 2130969768, 2130969777};
    public static final int[] STYLEABLE_07 = new int[]{2130968740, 2130968760, 2130968761, 2130968762, 2130969611,
            2130969638, 2130969640};
    public static final int[] STYLEABLE_08 = new int[]{2130968779, 2130968782};
    public static final int[] STYLEABLE_09 = new int[]{2130968780, 2130969334, 2130969612};
    /**
     * Twenty entries, every one named by STYLEABLE_10_INDEX_0 through _19. The consecutive values
     * 2130969007 to 2130969013 fill positions 3 to 9, and 2130969016 follows at 10, so positions
     * cannot be worked out from values by subtraction.
     */
    public static final int[] STYLEABLE_10 = new int[]{2130968794, 2130968795, 2130968845, 2130969007, 2130969008,
            2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969016, 2130969085, 2130969346,
            2130969590, 2130969592, 2130969679, 2130969805, 2130969809, 2130969811, 2130969830};
    public static final int[] STYLEABLE_11 = new int[]{2130969202, 2130969203};
    /**
     * Six entries named at positions 0 and 2 to 5; position 1, holding 2130968978, has no constant
     * of its own.
     */
    public static final int[] STYLEABLE_12 = new int[]{2130968793, 2130968978, 2130969014, 2130969106, 2130969630,
            2130969636};
    /**
     * STYLEABLE_15 below holds just the first of these two values, 2130968666; the arrays are
     * separate objects, so a change to one does not reach the other.
     */
    public static final int[] STYLEABLE_13 = new int[]{2130968666, 2130968667};
    /**
     * Thirty-seven entries. Positions 6 to 27 hold the unbroken run 2130969022 to 2130969043, of
     * which only 6 and 7 are named; the names resume at position 28. Positions 33 and 34, holding
     * 2130969616 and 2130969619, are not named, while 35 and 36 are.
     */
    public static final int[] STYLEABLE_14 = new int[]{16842766, 2130968657, 2130968658, 2130968686, 2130968978,
            2130968992, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028,
            2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036,
            2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969106,
            2130969119, 2130969344, 2130969555, 2130969581, 2130969616, 2130969619, 2130969630, 2130969866};
    public static final int[] STYLEABLE_15 = new int[]{2130968666};
    public static final int[] STYLEABLE_16 = new int[]{2130969178, 2130969272};
    public static final int[] STYLEABLE_17 = new int[]{16843017, 16843264, 2130969086};
    public static final int[] STYLEABLE_18 = new int[]{16843296};
    /**
     * Twenty-one entries; constants name 0 to 16, 19 and 20. Position 16 holds 2130969581 and
     * positions 17 and 18 hold 2130969616 and 2130969619, so STYLEABLE_19_INDEX_19 reads
     * 2130969680.
     */
    public static final int[] STYLEABLE_19 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130968657, 2130968658, 2130968854, 2130968978, 2130969120, 2130969124, 2130969125, 2130969126,
            2130969129, 2130969130, 2130969581, 2130969616, 2130969619, 2130969680, 2130969681};
    public static final int[] STYLEABLE_20 = new int[]{2130968739, 2130969611, 2130969640};
    /**
     * Ten entries, named at 1 to 4 and 6 to 9; the first value, 16843277, and the value at 5,
     * 2130969445, carry no position constant.
     */
    public static final int[] STYLEABLE_21 = new int[]{16843277, 2130968919, 2130968920, 2130968921, 2130968922,
            2130969445, 2130969565, 2130969906, 2130969907, 2130969908};
    /**
     * Shares 16843191 to 16843194 with STYLEABLE_19, but here they occupy positions 0 to 3,
     * whereas in STYLEABLE_19 they sit at 1 to 4 behind 16842964.
     */
    public static final int[] STYLEABLE_22 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969162,
            2130969171, 2130969172, 2130969179, 2130969180, 2130969184};
    /**
     * Twelve entries named at 0 to 6, 10 and 11; positions 7 to 9 hold 2130969616, 2130969619 and
     * 2130969674 without constants, so STYLEABLE_23_INDEX_10 reads 2130969680.
     */
    public static final int[] STYLEABLE_23 = new int[]{16843237, 2130968721, 2130968741, 2130968743, 2130968744,
            2130968745, 2130969581, 2130969616, 2130969619, 2130969674, 2130969680, 2130969681};
    /**
     * STYLEABLE_24 and STYLEABLE_25 hold the same two values in the same order but are distinct
     * array objects: comparing them with == gives false while java.util.Arrays.equals gives true,
     * and writing into one leaves the other unchanged.
     */
    public static final int[] STYLEABLE_24 = new int[]{2130968716, 2130969867};
    public static final int[] STYLEABLE_25 = new int[]{2130968716, 2130969867};
    public static final int[] STYLEABLE_26 = new int[]{2130969616, 2130969619};
    /**
     * STYLEABLE_27 and STYLEABLE_28 differ only in their first value, 16843958 against 16842804;
     * both keep 16844159 at position 1 and 2130969271 at position 2, so their position constants
     * line up.
     */
    public static final int[] STYLEABLE_27 = new int[]{16843958, 16844159, 2130969271};
    public static final int[] STYLEABLE_28 = new int[]{16842804, 16844159, 2130969271};
    public static final int[] STYLEABLE_29 = new int[]{2130968781, 2130969187};
    public static final int[] STYLEABLE_30 = new int[]{2130969438, 2130969686, 2130969808};
    public static final int[] STYLEABLE_31 = new int[]{2130969334};
    public static final int[] STYLEABLE_32 = new int[]{2130968673};
    /**
     * Ten entries in two runs, 2130968849 to 2130968853 and 2130968855 to 2130968859; since
     * 2130968854 does not occur here, STYLEABLE_33_INDEX_5 reads 2130968855, and from position 5
     * on each value is the position plus 2130968850 rather than plus 2130968849.
     */
    public static final int[] STYLEABLE_33 = new int[]{2130968849, 2130968850, 2130968851, 2130968852, 2130968853,
            2130968855, 2130968856, 2130968857, 2130968858, 2130968859};
    public static final int[] STYLEABLE_34 = new int[]{16843039, 2130968613, 2130968631, 2130968654, 2130968657,
            2130968658, 2130968978, 2130969340};
    public static final int[] STYLEABLE_35 = new int[]{2130969867};
    public static final int[] STYLEABLE_36 = new int[]{16842754, 16842994, 16843087};
    /**
     * Twenty-six entries, all named. Positions 0 to 22 hold 2130969705 plus the position, but
     * 2130969728 does not occur, so positions 23 to 25 hold 2130969706 plus the position, starting
     * with 2130969729.
     */
    public static final int[] STYLEABLE_37 = new int[]{2130969705, 2130969706, 2130969707, 2130969708, 2130969709,
            2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717,
            2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725,
            2130969726, 2130969727, 2130969729, 2130969730, 2130969731};
    /**
     * Sixteen entries; the twelve values below 2130969072 fill positions 0 to 11. Constants name 0
     * to 10, 12 and 14, so 16844165 at 11, 2130969083 at 13 and 2130969772 at 15 have no names.
     */
    public static final int[] STYLEABLE_38 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969072, 2130969083, 2130969738,
            2130969772};
    public static final int[] STYLEABLE_39 = new int[]{2130969770};
    /**
     * Sixty-five entries, the longest array here, named at every position except 55 and 56, which
     * hold 2130969616 and 2130969619. Worked position: five smaller values take 0 to 4, the run
     * 2130968692 to 2130968702 takes 5 to 15, 2130968863 to 2130968868 take 16 to 21, and
     * 2130968984 to 2130968989 take 22 to 27, so STYLEABLE_40_INDEX_29 reads 2130968997.
     */
    public static final int[] STYLEABLE_40 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968692,
            2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700,
            2130968701, 2130968702, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868,
            2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968996, 2130968997,
            2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969006, 2130969101, 2130969102,
            2130969103, 2130969104, 2130969111, 2130969112, 2130969113, 2130969114, 2130969512, 2130969513,
            2130969514, 2130969515, 2130969516, 2130969527, 2130969528, 2130969529, 2130969551, 2130969552,
            2130969553, 2130969616, 2130969619, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670,
            2130969690, 2130969691, 2130969692};
    /**
     * Three entries, all named by STYLEABLE_41_INDEX_0 to _2; its first value, 16842804, is also
     * the first value of STYLEABLE_06 and STYLEABLE_28.
     */
    public static final int[] STYLEABLE_41 = new int[]{16842804, 2130968990, 2130968991};

    // Positions of single attributes within the styleable arrays above
    public static final int STYLEABLE_04_INDEX_5 = 5;
    /**
     * Each position constant is a static final int with a literal value, a compile-time constant
     * in Java, so classes that use it copy the number into their own bytecode when compiled;
     * changing a value here without recompiling those classes leaves them indexing with the old
     * number.
     */
    public static final int STYLEABLE_06_INDEX_37 = 37;
    /**
     * The constants are interleaved across arrays rather than grouped, so the positions for one
     * array, such as STYLEABLE_21, are found by name and not by reading consecutive lines; their
     * order here has no effect on their values.
     */
    public static final int STYLEABLE_21_INDEX_1 = 1;
    public static final int STYLEABLE_30_INDEX_2 = 2;
    /**
     * Position 20 of STYLEABLE_37 reads 2130969725, which is 2130969705 plus 20; that relation
     * holds in that array only up to position 22.
     */
    public static final int STYLEABLE_37_INDEX_20 = 20;
    public static final int STYLEABLE_40_INDEX_29 = 29;
    public static final int STYLEABLE_04_INDEX_6 = 6;
    public static final int STYLEABLE_06_INDEX_39 = 39;
    public static final int STYLEABLE_14_INDEX_0 = 0;
    public static final int STYLEABLE_21_INDEX_2 = 2;
    public static final int STYLEABLE_37_INDEX_21 = 21;
    public static final int STYLEABLE_40_INDEX_30 = 30;
    public static final int STYLEABLE_04_INDEX_7 = 7;
    public static final int STYLEABLE_06_INDEX_40 = 40;
    public static final int STYLEABLE_14_INDEX_1 = 1;
    public static final int STYLEABLE_21_INDEX_3 = 3;
    public static final int STYLEABLE_31_INDEX_0 = 0;
    public static final int STYLEABLE_37_INDEX_22 = 22;
    public static final int STYLEABLE_40_INDEX_31 = 31;
    public static final int STYLEABLE_04_INDEX_8 = 8;
    public static final int STYLEABLE_06_INDEX_41 = 41;
    public static final int STYLEABLE_14_INDEX_2 = 2;
    public static final int STYLEABLE_21_INDEX_4 = 4;
    /**
     * Position 23 of STYLEABLE_37 reads 2130969729, one more than the relation of the earlier
     * positions would give.
     */
    public static final int STYLEABLE_37_INDEX_23 = 23;
    public static final int STYLEABLE_40_INDEX_32 = 32;
    public static final int STYLEABLE_04_INDEX_9 = 9;
    public static final int STYLEABLE_14_INDEX_3 = 3;
    public static final int STYLEABLE_21_INDEX_6 = 6;
    public static final int STYLEABLE_32_INDEX_0 = 0;
    public static final int STYLEABLE_37_INDEX_24 = 24;
    public static final int STYLEABLE_40_INDEX_33 = 33;
    public static final int STYLEABLE_04_INDEX_10 = 10;
    public static final int STYLEABLE_07_INDEX_0 = 0;
    public static final int STYLEABLE_14_INDEX_4 = 4;
    public static final int STYLEABLE_21_INDEX_7 = 7;
    public static final int STYLEABLE_37_INDEX_25 = 25;
    public static final int STYLEABLE_40_INDEX_34 = 34;
    public static final int STYLEABLE_04_INDEX_11 = 11;
    public static final int STYLEABLE_07_INDEX_1 = 1;
    public static final int STYLEABLE_14_INDEX_5 = 5;
    public static final int STYLEABLE_21_INDEX_8 = 8;
    public static final int STYLEABLE_33_INDEX_0 = 0;
    public static final int STYLEABLE_40_INDEX_35 = 35;
    public static final int STYLEABLE_04_INDEX_12 = 12;
    public static final int STYLEABLE_07_INDEX_2 = 2;
    public static final int STYLEABLE_14_INDEX_6 = 6;
    public static final int STYLEABLE_21_INDEX_9 = 9;
    public static final int STYLEABLE_33_INDEX_1 = 1;
    public static final int STYLEABLE_38_INDEX_0 = 0;
    public static final int STYLEABLE_40_INDEX_36 = 36;
    public static final int STYLEABLE_04_INDEX_13 = 13;
    public static final int STYLEABLE_07_INDEX_3 = 3;
    public static final int STYLEABLE_14_INDEX_7 = 7;
    public static final int STYLEABLE_33_INDEX_2 = 2;
    public static final int STYLEABLE_38_INDEX_1 = 1;
    public static final int STYLEABLE_40_INDEX_37 = 37;
    public static final int STYLEABLE_04_INDEX_14 = 14;
    public static final int STYLEABLE_07_INDEX_4 = 4;
    /**
     * STYLEABLE_14_INDEX_28 reads 2130969106; the run that starts with 2130969022 at position 6
     * ends with 2130969043 at 27, so this value does not continue it.
     */
    public static final int STYLEABLE_14_INDEX_28 = 28;
    public static final int STYLEABLE_22_INDEX_0 = 0;
    public static final int STYLEABLE_33_INDEX_3 = 3;
    public static final int STYLEABLE_38_INDEX_2 = 2;
    public static final int STYLEABLE_40_INDEX_38 = 38;
    public static final int STYLEABLE_04_INDEX_15 = 15;
    public static final int STYLEABLE_07_INDEX_5 = 5;
    public static final int STYLEABLE_14_INDEX_29 = 29;
    public static final int STYLEABLE_22_INDEX_1 = 1;
    public static final int STYLEABLE_33_INDEX_4 = 4;
    public static final int STYLEABLE_38_INDEX_3 = 3;
    public static final int STYLEABLE_40_INDEX_39 = 39;
    public static final int STYLEABLE_04_INDEX_16 = 16;
    public static final int STYLEABLE_07_INDEX_6 = 6;
    public static final int STYLEABLE_14_INDEX_30 = 30;
    public static final int STYLEABLE_22_INDEX_2 = 2;
    public static final int STYLEABLE_33_INDEX_5 = 5;
    public static final int STYLEABLE_38_INDEX_4 = 4;
    public static final int STYLEABLE_40_INDEX_40 = 40;
    public static final int STYLEABLE_14_INDEX_31 = 31;
    public static final int STYLEABLE_22_INDEX_3 = 3;
    public static final int STYLEABLE_33_INDEX_6 = 6;
    public static final int STYLEABLE_38_INDEX_5 = 5;
    public static final int STYLEABLE_40_INDEX_41 = 41;
    public static final int STYLEABLE_05_INDEX_3 = 3;
    public static final int STYLEABLE_08_INDEX_0 = 0;
    public static final int STYLEABLE_14_INDEX_32 = 32;
    public static final int STYLEABLE_22_INDEX_4 = 4;
    public static final int STYLEABLE_33_INDEX_7 = 7;
    public static final int STYLEABLE_38_INDEX_6 = 6;
    public static final int STYLEABLE_40_INDEX_42 = 42;
    public static final int STYLEABLE_08_INDEX_1 = 1;
    public static final int STYLEABLE_14_INDEX_35 = 35;
    public static final int STYLEABLE_22_INDEX_5 = 5;
    public static final int STYLEABLE_33_INDEX_8 = 8;
    public static final int STYLEABLE_38_INDEX_7 = 7;
    public static final int STYLEABLE_40_INDEX_43 = 43;
    public static final int STYLEABLE_06_INDEX_0 = 0;
    public static final int STYLEABLE_14_INDEX_36 = 36;
    public static final int STYLEABLE_22_INDEX_6 = 6;
    public static final int STYLEABLE_33_INDEX_9 = 9;
    public static final int STYLEABLE_38_INDEX_8 = 8;
    public static final int STYLEABLE_40_INDEX_44 = 44;
    public static final int STYLEABLE_06_INDEX_1 = 1;
    public static final int STYLEABLE_09_INDEX_0 = 0;
    public static final int STYLEABLE_22_INDEX_7 = 7;
    public static final int STYLEABLE_38_INDEX_9 = 9;
    public static final int STYLEABLE_40_INDEX_45 = 45;
    public static final int STYLEABLE_06_INDEX_2 = 2;
    public static final int STYLEABLE_09_INDEX_1 = 1;
    public static final int STYLEABLE_15_INDEX_0 = 0;
    public static final int STYLEABLE_22_INDEX_8 = 8;
    public static final int STYLEABLE_34_INDEX_0 = 0;
    public static final int STYLEABLE_38_INDEX_10 = 10;
    public static final int STYLEABLE_40_INDEX_46 = 46;
    public static final int STYLEABLE_06_INDEX_3 = 3;
    public static final int STYLEABLE_09_INDEX_2 = 2;
    public static final int STYLEABLE_22_INDEX_9 = 9;
    public static final int STYLEABLE_34_INDEX_1 = 1;
    /**
     * STYLEABLE_38_INDEX_12 reads 2130969072, the smallest of the four largest values in that
     * array; position 11 just before it has no constant.
     */
    public static final int STYLEABLE_38_INDEX_12 = 12;
    public static final int STYLEABLE_40_INDEX_47 = 47;
    public static final int STYLEABLE_06_INDEX_4 = 4;
    public static final int STYLEABLE_16_INDEX_0 = 0;
    public static final int STYLEABLE_34_INDEX_2 = 2;
    public static final int STYLEABLE_38_INDEX_14 = 14;
    public static final int STYLEABLE_40_INDEX_48 = 48;
    public static final int STYLEABLE_06_INDEX_5 = 5;
    public static final int STYLEABLE_10_INDEX_0 = 0;
    public static final int STYLEABLE_16_INDEX_1 = 1;
    public static final int STYLEABLE_23_INDEX_0 = 0;
    public static final int STYLEABLE_34_INDEX_3 = 3;
    public static final int STYLEABLE_40_INDEX_49 = 49;
    public static final int STYLEABLE_06_INDEX_6 = 6;
    public static final int STYLEABLE_10_INDEX_1 = 1;
    public static final int STYLEABLE_23_INDEX_1 = 1;
    public static final int STYLEABLE_34_INDEX_4 = 4;
    public static final int STYLEABLE_39_INDEX_0 = 0;
    public static final int STYLEABLE_40_INDEX_50 = 50;
    public static final int STYLEABLE_06_INDEX_7 = 7;
    public static final int STYLEABLE_10_INDEX_2 = 2;
    public static final int STYLEABLE_17_INDEX_0 = 0;
    public static final int STYLEABLE_23_INDEX_2 = 2;
    public static final int STYLEABLE_34_INDEX_5 = 5;
    public static final int STYLEABLE_40_INDEX_51 = 51;
    public static final int STYLEABLE_06_INDEX_8 = 8;
    public static final int STYLEABLE_10_INDEX_3 = 3;
    public static final int STYLEABLE_17_INDEX_1 = 1;
    public static final int STYLEABLE_23_INDEX_3 = 3;
    public static final int STYLEABLE_34_INDEX_6 = 6;
    /**
     * STYLEABLE_40_INDEX_0 and STYLEABLE_14_INDEX_0 both read 16842766, the first value of each of
     * those arrays.
     */
    public static final int STYLEABLE_40_INDEX_0 = 0;
    public static final int STYLEABLE_40_INDEX_52 = 52;
    public static final int STYLEABLE_06_INDEX_9 = 9;
    public static final int STYLEABLE_10_INDEX_4 = 4;
    public static final int STYLEABLE_17_INDEX_2 = 2;
    public static final int STYLEABLE_23_INDEX_4 = 4;
    public static final int STYLEABLE_34_INDEX_7 = 7;
    public static final int STYLEABLE_40_INDEX_1 = 1;
    public static final int STYLEABLE_40_INDEX_53 = 53;
    public static final int STYLEABLE_06_INDEX_10 = 10;
    public static final int STYLEABLE_10_INDEX_5 = 5;
    public static final int STYLEABLE_23_INDEX_5 = 5;
    public static final int STYLEABLE_40_INDEX_2 = 2;
    public static final int STYLEABLE_40_INDEX_54 = 54;
    public static final int STYLEABLE_06_INDEX_11 = 11;
    public static final int STYLEABLE_10_INDEX_6 = 6;
    public static final int STYLEABLE_18_INDEX_0 = 0;
    public static final int STYLEABLE_23_INDEX_6 = 6;
    public static final int STYLEABLE_35_INDEX_0 = 0;
    public static final int STYLEABLE_40_INDEX_3 = 3;
    /**
     * After position 54, the STYLEABLE_40 constants go straight to 57, which reads 2130969666, the
     * first of the run 2130969666 to 2130969670 that fills positions 57 to 61.
     */
    public static final int STYLEABLE_40_INDEX_57 = 57;
    public static final int STYLEABLE_01_INDEX_0 = 0;
    public static final int STYLEABLE_06_INDEX_12 = 12;
    public static final int STYLEABLE_10_INDEX_7 = 7;
    public static final int STYLEABLE_23_INDEX_10 = 10;
    public static final int STYLEABLE_40_INDEX_4 = 4;
    public static final int STYLEABLE_40_INDEX_58 = 58;
    public static final int STYLEABLE_01_INDEX_1 = 1;
    public static final int STYLEABLE_06_INDEX_13 = 13;
    public static final int STYLEABLE_10_INDEX_8 = 8;
    public static final int STYLEABLE_19_INDEX_0 = 0;
    public static final int STYLEABLE_23_INDEX_11 = 11;
    public static final int STYLEABLE_36_INDEX_0 = 0;
    public static final int STYLEABLE_40_INDEX_5 = 5;
    public static final int STYLEABLE_40_INDEX_59 = 59;
    public static final int STYLEABLE_01_INDEX_2 = 2;
    public static final int STYLEABLE_06_INDEX_14 = 14;
    public static final int STYLEABLE_10_INDEX_9 = 9;
    public static final int STYLEABLE_19_INDEX_1 = 1;
    public static final int STYLEABLE_36_INDEX_1 = 1;
    public static final int STYLEABLE_40_INDEX_6 = 6;
    public static final int STYLEABLE_40_INDEX_60 = 60;
    public static final int STYLEABLE_01_INDEX_3 = 3;
    public static final int STYLEABLE_06_INDEX_15 = 15;
    public static final int STYLEABLE_10_INDEX_10 = 10;
    public static final int STYLEABLE_19_INDEX_2 = 2;
    public static final int STYLEABLE_24_INDEX_0 = 0;
    public static final int STYLEABLE_36_INDEX_2 = 2;
    public static final int STYLEABLE_40_INDEX_7 = 7;
    public static final int STYLEABLE_40_INDEX_61 = 61;
    public static final int STYLEABLE_01_INDEX_4 = 4;
    public static final int STYLEABLE_06_INDEX_16 = 16;
    public static final int STYLEABLE_10_INDEX_11 = 11;
    public static final int STYLEABLE_19_INDEX_3 = 3;
    public static final int STYLEABLE_24_INDEX_1 = 1;
    public static final int STYLEABLE_40_INDEX_8 = 8;
    public static final int STYLEABLE_40_INDEX_62 = 62;
    public static final int STYLEABLE_01_INDEX_5 = 5;
    public static final int STYLEABLE_06_INDEX_17 = 17;
    public static final int STYLEABLE_10_INDEX_12 = 12;
    public static final int STYLEABLE_19_INDEX_4 = 4;
    public static final int STYLEABLE_37_INDEX_0 = 0;
    public static final int STYLEABLE_40_INDEX_9 = 9;
    public static final int STYLEABLE_40_INDEX_63 = 63;
    public static final int STYLEABLE_01_INDEX_6 = 6;
    public static final int STYLEABLE_06_INDEX_18 = 18;
    public static final int STYLEABLE_10_INDEX_13 = 13;
    public static final int STYLEABLE_19_INDEX_5 = 5;
    public static final int STYLEABLE_25_INDEX_0 = 0;
    public static final int STYLEABLE_37_INDEX_1 = 1;
    public static final int STYLEABLE_40_INDEX_10 = 10;
    public static final int STYLEABLE_40_INDEX_64 = 64;
    public static final int STYLEABLE_01_INDEX_7 = 7;
    public static final int STYLEABLE_06_INDEX_19 = 19;
    public static final int STYLEABLE_10_INDEX_14 = 14;
    public static final int STYLEABLE_19_INDEX_6 = 6;
    public static final int STYLEABLE_25_INDEX_1 = 1;
    public static final int STYLEABLE_37_INDEX_2 = 2;
    public static final int STYLEABLE_40_INDEX_11 = 11;
    public static final int STYLEABLE_06_INDEX_20 = 20;
    public static final int STYLEABLE_10_INDEX_15 = 15;
    public static final int STYLEABLE_19_INDEX_7 = 7;
    public static final int STYLEABLE_37_INDEX_3 = 3;
    public static final int STYLEABLE_40_INDEX_12 = 12;
    public static final int STYLEABLE_41_INDEX_0 = 0;
    public static final int STYLEABLE_02_INDEX_0 = 0;
    public static final int STYLEABLE_06_INDEX_21 = 21;
    public static final int STYLEABLE_10_INDEX_16 = 16;
    public static final int STYLEABLE_19_INDEX_8 = 8;
    public static final int STYLEABLE_26_INDEX_0 = 0;
    public static final int STYLEABLE_37_INDEX_4 = 4;
    public static final int STYLEABLE_40_INDEX_13 = 13;
    public static final int STYLEABLE_41_INDEX_1 = 1;
    public static final int STYLEABLE_02_INDEX_1 = 1;
    public static final int STYLEABLE_06_INDEX_22 = 22;
    public static final int STYLEABLE_10_INDEX_17 = 17;
    public static final int STYLEABLE_19_INDEX_9 = 9;
    public static final int STYLEABLE_26_INDEX_1 = 1;
    public static final int STYLEABLE_37_INDEX_5 = 5;
    public static final int STYLEABLE_40_INDEX_14 = 14;
    public static final int STYLEABLE_41_INDEX_2 = 2;
    public static final int STYLEABLE_06_INDEX_23 = 23;
    public static final int STYLEABLE_10_INDEX_18 = 18;
    public static final int STYLEABLE_19_INDEX_10 = 10;
    public static final int STYLEABLE_37_INDEX_6 = 6;
    public static final int STYLEABLE_40_INDEX_15 = 15;
    public static final int STYLEABLE_03_INDEX_0 = 0;
    public static final int STYLEABLE_06_INDEX_24 = 24;
    public static final int STYLEABLE_10_INDEX_19 = 19;
    public static final int STYLEABLE_19_INDEX_11 = 11;
    public static final int STYLEABLE_27_INDEX_0 = 0;
    public static final int STYLEABLE_37_INDEX_7 = 7;
    public static final int STYLEABLE_40_INDEX_16 = 16;
    public static final int STYLEABLE_03_INDEX_1 = 1;
    public static final int STYLEABLE_06_INDEX_25 = 25;
    public static final int STYLEABLE_19_INDEX_12 = 12;
    public static final int STYLEABLE_27_INDEX_1 = 1;
    public static final int STYLEABLE_37_INDEX_8 = 8;
    public static final int STYLEABLE_40_INDEX_17 = 17;
    public static final int STYLEABLE_03_INDEX_2 = 2;
    public static final int STYLEABLE_06_INDEX_26 = 26;
    public static final int STYLEABLE_11_INDEX_0 = 0;
    public static final int STYLEABLE_19_INDEX_13 = 13;
    public static final int STYLEABLE_27_INDEX_2 = 2;
    public static final int STYLEABLE_37_INDEX_9 = 9;
    public static final int STYLEABLE_40_INDEX_18 = 18;
    public static final int STYLEABLE_03_INDEX_3 = 3;
    public static final int STYLEABLE_06_INDEX_27 = 27;
    public static final int STYLEABLE_11_INDEX_1 = 1;
    public static final int STYLEABLE_19_INDEX_14 = 14;
    public static final int STYLEABLE_37_INDEX_10 = 10;
    public static final int STYLEABLE_40_INDEX_19 = 19;
    public static final int STYLEABLE_03_INDEX_4 = 4;
    public static final int STYLEABLE_06_INDEX_28 = 28;
    public static final int STYLEABLE_19_INDEX_15 = 15;
    public static final int STYLEABLE_28_INDEX_0 = 0;
    public static final int STYLEABLE_37_INDEX_11 = 11;
    public static final int STYLEABLE_40_INDEX_20 = 20;
    public static final int STYLEABLE_03_INDEX_5 = 5;
    public static final int STYLEABLE_06_INDEX_29 = 29;
    public static final int STYLEABLE_12_INDEX_0 = 0;
    public static final int STYLEABLE_19_INDEX_16 = 16;
    public static final int STYLEABLE_28_INDEX_1 = 1;
    public static final int STYLEABLE_37_INDEX_12 = 12;
    public static final int STYLEABLE_40_INDEX_21 = 21;
    public static final int STYLEABLE_03_INDEX_6 = 6;
    public static final int STYLEABLE_06_INDEX_30 = 30;
    public static final int STYLEABLE_12_INDEX_2 = 2;
    /**
     * STYLEABLE_19_INDEX_19 and STYLEABLE_19_INDEX_20 read 2130969680 and 2130969681, the last two
     * values of that array.
     */
    public static final int STYLEABLE_19_INDEX_19 = 19;
    public static final int STYLEABLE_28_INDEX_2 = 2;
    public static final int STYLEABLE_37_INDEX_13 = 13;
    public static final int STYLEABLE_40_INDEX_22 = 22;
    public static final int STYLEABLE_06_INDEX_31 = 31;
    public static final int STYLEABLE_12_INDEX_3 = 3;
    public static final int STYLEABLE_19_INDEX_20 = 20;
    public static final int STYLEABLE_37_INDEX_14 = 14;
    public static final int STYLEABLE_40_INDEX_23 = 23;
    public static final int STYLEABLE_04_INDEX_0 = 0;
    public static final int STYLEABLE_06_INDEX_32 = 32;
    public static final int STYLEABLE_12_INDEX_4 = 4;
    public static final int STYLEABLE_29_INDEX_0 = 0;
    public static final int STYLEABLE_37_INDEX_15 = 15;
    public static final int STYLEABLE_40_INDEX_24 = 24;
    public static final int STYLEABLE_04_INDEX_1 = 1;
    public static final int STYLEABLE_06_INDEX_33 = 33;
    public static final int STYLEABLE_12_INDEX_5 = 5;
    public static final int STYLEABLE_20_INDEX_0 = 0;
    public static final int STYLEABLE_29_INDEX_1 = 1;
    public static final int STYLEABLE_37_INDEX_16 = 16;
    public static final int STYLEABLE_40_INDEX_25 = 25;
    public static final int STYLEABLE_04_INDEX_2 = 2;
    public static final int STYLEABLE_06_INDEX_34 = 34;
    public static final int STYLEABLE_20_INDEX_1 = 1;
    public static final int STYLEABLE_37_INDEX_17 = 17;
    public static final int STYLEABLE_40_INDEX_26 = 26;
    public static final int STYLEABLE_04_INDEX_3 = 3;
    public static final int STYLEABLE_06_INDEX_35 = 35;
    public static final int STYLEABLE_13_INDEX_0 = 0;
    public static final int STYLEABLE_20_INDEX_2 = 2;
    public static final int STYLEABLE_30_INDEX_0 = 0;
    public static final int STYLEABLE_37_INDEX_18 = 18;
    public static final int STYLEABLE_40_INDEX_27 = 27;
    public static final int STYLEABLE_04_INDEX_4 = 4;
    public static final int STYLEABLE_06_INDEX_36 = 36;
    public static final int STYLEABLE_13_INDEX_1 = 1;
    public static final int STYLEABLE_30_INDEX_1 = 1;
    public static final int STYLEABLE_37_INDEX_19 = 19;
    /**
     * STYLEABLE_40_INDEX_28 reads 2130968996, the first of the run 2130968996 to 2130969002 that
     * fills positions 28 to 34.
     */
    public static final int STYLEABLE_40_INDEX_28 = 28;
}
