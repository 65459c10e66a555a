package app.overtime

import v8.p_2

/**
 * Plain checks read one setting; the Allowed variants also require isEnabled and let admins or
 * managers through regardless of the own flag.
 */
interface PermissionChecks {
    /**
     * the overtime settings allow the user to log own overtime
     */
    fun canLogOwn(): p_2<Boolean>

    /**
     * overtime is enabled and the user is an admin or manager or may log own overtime
     */
    fun canLogOwnAllowed(): p_2<Boolean>

    /**
     * the overtime settings allow the user to use own TOIL
     */
    fun canUseOwnToil(): p_2<Boolean>

    /**
     * overtime is enabled and the user is an admin or manager or may use own TOIL
     */
    fun canUseOwnToilAllowed(): p_2<Boolean>

    /**
     * overtime is enabled in the overtime settings
     */
    fun isEnabled(): p_2<Boolean>
}
