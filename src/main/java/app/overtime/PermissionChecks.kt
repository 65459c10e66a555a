package app.overtime

import io.reactivex.rxjava3.core.Single

/**
 * Plain checks read one setting; the Allowed variants also require isEnabled and let admins or
 * managers through regardless of the own flag.
 */
interface PermissionChecks {
    /**
     * the overtime settings allow the user to log own overtime
     */
    fun canLogOwn(): Single<Boolean>

    /**
     * overtime is enabled and the user is an admin or manager or may log own overtime
     */
    fun canLogOwnAllowed(): Single<Boolean>

    /**
     * the overtime settings allow the user to use own TOIL
     */
    fun canUseOwnToil(): Single<Boolean>

    /**
     * overtime is enabled and the user is an admin or manager or may use own TOIL
     */
    fun canUseOwnToilAllowed(): Single<Boolean>

    /**
     * overtime is enabled in the overtime settings
     */
    fun isEnabled(): Single<Boolean>
}
