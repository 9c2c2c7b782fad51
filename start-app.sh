#!/bin/sh
# Starts the app as this machine can: the launcher activity that the manifest names
# (PreLoginActivity) runs in Robolectric, the app's host here, against the web API stand-in
# stubs/webapi/server.py (started for the run), and prints what its first screen shows.
set -e
cd "$(dirname "$0")"
sh setup-android-tools.sh
mvn -B -q test -Dtest=PreLoginActivityTest -Dapp.show=true
