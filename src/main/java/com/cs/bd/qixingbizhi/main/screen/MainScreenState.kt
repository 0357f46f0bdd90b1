/*
 * State of the main screen: the navigation controller that AppNavHost drives.
 */
package com.cs.bd.qixingbizhi.main.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

class MainScreenState(val navController: NavHostController)

@Composable
fun rememberMainScreenState(navController: NavHostController = rememberNavController()) =
    remember(navController) { MainScreenState(navController) }
