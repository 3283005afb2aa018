// Stands in for Compose UI's Color value class, as the code names it.
package e0

typealias r_2 = colors.ColorValue
