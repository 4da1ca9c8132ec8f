// Stand-in for the ad SDK's translated ad event.
package com.quadator.connatixplayersdk.internal.imasdk.models

class IMAPlayerAdEvent(val type: String)
