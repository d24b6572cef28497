package companion

/**
 * The type of the Veldezo register fragment's companion, as the register screen's argument and
 * check-box helpers (register.VeldezoRegisterArgsProvider, VeldezoRegisterCheckListener) name it.
 */
interface SportunityRegisterCompanion
