package common.ui

/**
 * A single message row shown in place of an empty list.
 */
typealias EmptyListItem = EmptyStateMessage
