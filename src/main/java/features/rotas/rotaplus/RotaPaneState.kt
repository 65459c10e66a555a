package features.rotas.rotaplus

/**
 * Takes the shift count and duration text and the people count text creator.
 */
class RotaPaneState(
    shiftCountAndDuration: ShiftCountAndDurationText,
    peopleCount: PeopleCountTextCreator
)
