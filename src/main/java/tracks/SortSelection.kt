package tracks

/** The type of LiveStreamsActivity's sortSelection field, which nothing sets or reads. */
class SortSelection
