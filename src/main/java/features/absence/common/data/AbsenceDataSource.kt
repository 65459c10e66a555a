package features.absence.common.data

/**
 * The absence endpoints as one injectable source: every call goes straight to the remote API.
 */
class AbsenceDataSource(private val remoteDataSource: AbsenceDataSource2) : AbsenceDataSource2 by remoteDataSource
