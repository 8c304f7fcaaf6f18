package bean

/** A feedback choice about how the game is operated. */
class EquipmentOperationModeBean(var name: String = "")
