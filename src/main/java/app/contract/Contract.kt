package app.contract

/**
 * Root of the contract interfaces in this package.
 */
interface Contract
