package app.pigeon

import bridge.InstanceRegistry

// Host side of the instance manager API, reaching the manager through its registrar.
class HostApi(val registrar: Registrar) {
    /**
     * Only holds the registry that HostApi's release calls go through.
     */
    class Registrar(val manager: InstanceRegistry)
}
