package com.ixrorel.app.bean
