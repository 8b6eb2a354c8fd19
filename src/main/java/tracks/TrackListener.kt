package tracks

/** The type of the movie player's track listener field, which nothing sets or calls. */
interface TrackListener
