package app.overtime

import v8.a_2

interface OvertimeProvider {
    operator fun invoke(): a_2
}
